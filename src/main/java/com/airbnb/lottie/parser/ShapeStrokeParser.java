/*
 * Reads one stroke object from Lottie JSON and builds a ShapeStroke from it. The loop matches each
 * key against option table a and hands animated colour, width and opacity values to
 * AnimatableValueParser. The "d" array is walked with option table b: each entry becomes either
 * the dash offset or a dash-pattern element. Any dash element also flags the composition as having
 * a dash pattern. After the loop, a missing opacity, cap or join gets its default before the
 * constructor call.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class ShapeStrokeParser {

  /**
   * The key order fixes the case numbers in the switch below ("nm" is 0, "d" is 8), so reordering
   * these keys means renumbering the cases.
   */
  private static final JsonReader.Options a =
      JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
  private static final JsonReader.Options b = JsonReader.Options.of("n", "v");

  static ShapeStroke a(JsonReader reader, LottieComposition composition)
      throws IOException {

    String name = null;
    AnimatableFloatValue offset = null;

    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
    AnimatableColorValue color = null;
    AnimatableIntegerValue opacity = null;
    AnimatableFloatValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    // Stays 0 when the "ml" key is absent.
    float miterLimit = 0f;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(a)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.c(reader, composition);
          break;
        case 2:
          width = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 3:
          opacity = AnimatableValueParser.f(reader, composition);
          break;
        case 4:
          // The JSON value is 1-based, so 1 selects the first LineCapType constant. The join type
          // on the next case uses the same mapping.
          capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
          break;
        case 6:
          miterLimit = (float) reader.nextDouble();
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        case 8:
          // Each array entry is an object whose "n" names its role and whose "v" holds an animated
          // float.
          reader.beginArray();
          while (reader.hasNext()) {
            String n = null;
            AnimatableFloatValue val = null;
            reader.beginObject();
            while (reader.hasNext()) {
              int index = reader.selectName(b);
              switch (index) {
                case 0:
                  n = reader.nextString();
                  break;
                case 1:
                  val = AnimatableValueParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.skipName();
                  reader.skipValue();
              }
            }
            reader.endObject();

            // "o" sets the offset, and the last "o" entry wins. "d" and "g" entries are appended
            // to the pattern in array order, and any other name is dropped.
            switch (n) {
              case "o":
                offset = val;
                break;
              case "d":
              case "g":
                composition.setHasDashPattern(true);
                lineDashPattern.add(val);
                break;
            }
          }
          reader.endArray();
          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is assumed to be equal parts on and off.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.skipValue();
      }
    }
    // With no "o" key, opacity is a single keyframe of 100, a constant full opacity.
    if (opacity == null) {
      opacity = new AnimatableIntegerValue(Collections.singletonList(new Keyframe<>(100)));
    }
    if (capType == null) {
      // default value
      capType = ShapeStroke.LineCapType.BUTT;
    }
    if (joinType == null) {
      // default value
      joinType = ShapeStroke.LineJoinType.MITER;
    }

    return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType,
        miterLimit, hidden);
  }
}
