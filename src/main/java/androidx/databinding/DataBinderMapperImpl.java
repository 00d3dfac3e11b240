/*
 * Gathers the binding mappers of the app's modules into one merged mapper, so that any module's
 * layout resolves to its binding class through a single object. The runtime creates it with no
 * arguments and then asks it for bindings; this constructor only registers mappers, in the order
 * written.
 */
package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}; the
 * data-binding annotation processor would generate it. Each module's mapper in the build is added here;
 * collectDependencies() of each mapper brings in the rest.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private is enough because the caller sits in this same package.
   */
  DataBinderMapperImpl() {
    // Adding a module means adding one line here. A module that is neither listed nor brought in
    // by a listed mapper's dependencies has layouts that no mapper resolves.
    addMapper(new com.calvirix.common.DataBinderMapperImpl());
    addMapper(new com.calvirix.webview.DataBinderMapperImpl());
    addMapper(new com.calvirix.ui.DataBinderMapperImpl());
    addMapper(new com.calvirix.recyclerview.DataBinderMapperImpl());
    addMapper(new com.calvirix.video_player.DataBinderMapperImpl());
    addMapper(new com.calvirix.guide.DataBinderMapperImpl());
    addMapper(new com.calvirix.product_publish.DataBinderMapperImpl());
    addMapper(new com.calvirix.voice_actor_selector.DataBinderMapperImpl());
    addMapper(new com.calvirix.caption_property.DataBinderMapperImpl());
    addMapper(new com.calvirix.editor.DataBinderMapperImpl());
    addMapper(new com.calvirix.pay.DataBinderMapperImpl());
    addMapper(new com.calvirix.account.DataBinderMapperImpl());
    addMapper(new com.calvirix.imagetransvideo.DataBinderMapperImpl());
    addMapper(new com.calvirix.original_assistant.DataBinderMapperImpl());
    addMapper(new com.calvirix.panda_anim.DataBinderMapperImpl());
    addMapper(new com.calvirix.video_recreation.DataBinderMapperImpl());
    addMapper(new com.pribevia.haoying.main.DataBinderMapperImpl());
    addMapper(new com.calvirix.jvying.DataBinderMapperImpl());
    addMapper(new com.calvirix.ai_music.DataBinderMapperImpl());
    addMapper(new com.calvirix.digital_human.DataBinderMapperImpl());
    addMapper(new com.calvirix.video_commentary.DataBinderMapperImpl());
    addMapper(new com.calvirix.high_burning_cutting.DataBinderMapperImpl());
  }
}
