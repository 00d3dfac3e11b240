/*
 * Renders licence text onto a bitmap at fixed pixel coordinates and shows that bitmap as the
 * view's content. Setters only store text, turning null into an empty string, and never redraw.
 * inflaterTemplate renders the stored text at the view's current size and caches the result in
 * templateBitmap, and onDraw paints that cache at the origin. The text must therefore be set
 * before inflaterTemplate runs, and that call only succeeds once layout has given the view a
 * non-zero size.
 */
package com.pribevia.haoying.main.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;

import java.util.Locale;

public class BusinessLicenseView extends View {

    /**
     * Coordinates are raw pixels in the rendered bitmap and are not scaled to the view size. Party
     * B's name sits here, and the id and account lines stack below it.
     */
    public final static int PARTY_B_X = 316;
    public final static int PARTY_B_Y = 414;

    public final static int AUTHORIZATION_CONTENT_X = 284;
    public final static int AUTHORIZATION_CONTENT_Y = 985;

    public final static int AUTHORIZATION_CODE_X = 284;
    public final static int AUTHORIZATION_CODE_Y = 1036;

    public final static int AUTHORIZATION_DATE_LIMIT_X = 350;
    public final static int AUTHORIZATION_DATE_LIMIT_Y = 1084;

    /**
     * These RIGHT constants mark where each date part's text ends, not where it starts.
     */
    public final static int AUTHORIZATION_START_YEAR_RIGHT_X = 680;
    public final static int AUTHORIZATION_START_YEAR_RIGHT_Y = 1304;

    public final static int AUTHORIZATION_START_MONTH_RIGHT_X = 775;
    public final static int AUTHORIZATION_START_MONTH_RIGHT_Y = 1304;

    public final static int AUTHORIZATION_START_DAY_RIGHT_X = 865;
    public final static int AUTHORIZATION_START_DAY_RIGHT_Y = 1304;

    private final Paint paint;

    private Bitmap templateBitmap;

    private String partyBName;

    private String partyBId;

    /**
     * Unlike the other fields, the constructor does not initialise this one, so it stays null
     * until setTiktokId. drawLicense checks it with TextUtils.isEmpty, which treats null as empty.
     */
    private String tiktokId;

    private String authorizationContent;

    private String authorizationCode;

    private String authorizationLimit;

    private String authorizationStartYear;

    private String authorizationStartMonth;

    private String authorizationStartDay;

    public BusinessLicenseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // The size is 9 sp converted to pixels, so the line height used in drawLicense follows the
        // device's font scale.
        paint.setTextSize(SizeUtils.sp2px(9));
        paint.setColor(Color.parseColor("#333333"));
        partyBName = "";
        partyBId = "";
        authorizationContent = "";
        authorizationCode = "";
        authorizationLimit = "";
        authorizationStartYear = "";
        authorizationStartMonth = "";
        authorizationStartDay = "";
    }

    @Nullable
    private Bitmap drawLicense(int width, int height) {
        // The guard checks this view's own size, not the width and height arguments, so before
        // layout the method returns null whatever size was asked for.
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        // The bitmap holds only the drawn text; no template image is painted under it, and the
        // RGB_565 format has no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);

        int position = 0;
        // Ascent is negative, so this adds the two extents: an ascent of -25 and a descent of 7
        // give 32 px per line.
        int lineHeight = (int) (paint.getFontMetrics().descent - paint.getFontMetrics().ascent);
        canvas.drawText(partyBName, PARTY_B_X, position + PARTY_B_Y, paint);
        // The extra 2 dp gap is added only between the name and the id.
        position += lineHeight + SizeUtils.dp2px(2);
        canvas.drawText(partyBId, PARTY_B_X, position + PARTY_B_Y, paint);
        position += lineHeight;
        // The account line, with its fixed suffix, is drawn only when an account id has been set.
        if (!TextUtils.isEmpty(tiktokId)) {
            canvas.drawText(String.format(Locale.getDefault(), "%s(抖音号)", tiktokId), PARTY_B_X, position + PARTY_B_Y, paint);
        }

        canvas.drawText(authorizationContent, AUTHORIZATION_CONTENT_X, AUTHORIZATION_CONTENT_Y, paint);

        canvas.drawText(authorizationCode, AUTHORIZATION_CODE_X, AUTHORIZATION_CODE_Y, paint);

        canvas.drawText(authorizationLimit, AUTHORIZATION_DATE_LIMIT_X, AUTHORIZATION_DATE_LIMIT_Y, paint);

        // Widths are measured so the date parts can be right-aligned: a year measuring 40 px is
        // drawn from x = 680 - 40 = 640.
        int yearWidth = (int) paint.measureText(authorizationStartYear);
        int monthWidth = (int) paint.measureText(authorizationStartMonth);
        int dayWidth = (int) paint.measureText(authorizationStartDay);

        canvas.drawText(authorizationStartYear, AUTHORIZATION_START_YEAR_RIGHT_X - yearWidth, AUTHORIZATION_START_YEAR_RIGHT_Y, paint);
        canvas.drawText(authorizationStartMonth, AUTHORIZATION_START_MONTH_RIGHT_X - monthWidth, AUTHORIZATION_START_MONTH_RIGHT_Y, paint);
        canvas.drawText(authorizationStartDay, AUTHORIZATION_START_DAY_RIGHT_X - dayWidth, AUTHORIZATION_START_DAY_RIGHT_Y, paint);
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    @Nullable
    public Bitmap createTemplateBitmap() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The options' out dimensions go straight to drawLicense, which returns null whenever this
        // view has no size yet.
        return drawLicense(options.outWidth, options.outHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A missing or recycled cache draws nothing over the base view.
        if (templateBitmap != null && !templateBitmap.isRecycled()) {
            canvas.drawBitmap(templateBitmap, 0, 0, null);
        }
    }

    public void inflaterTemplate() {
        // Replaces the cache with a render at the current size, so it should be called after
        // layout and again after any setter change.
        templateBitmap = drawLicense(getWidth(), getHeight());
    }

    public void setAuthorizationCode(String authorizationCode) {
        // Each setter normalises null to "" so drawText and measureText always receive a string.
        this.authorizationCode = authorizationCode == null ? "" : authorizationCode;
    }

    public void setAuthorizationContent(String authorizationContent) {
        this.authorizationContent = authorizationContent == null ? "" : authorizationContent;
    }

    public void setAuthorizationLimit(String authorizationLimit) {
        this.authorizationLimit = authorizationLimit == null ? "" : authorizationLimit;
    }

    public void setAuthorizationStartDay(String authorizationStartDay) {
        this.authorizationStartDay = authorizationStartDay == null ? "" : authorizationStartDay;
    }

    public void setAuthorizationStartMonth(String authorizationStartMonth) {
        this.authorizationStartMonth = authorizationStartMonth == null ? "" : authorizationStartMonth;
    }

    public void setAuthorizationStartYear(String authorizationStartYear) {
        this.authorizationStartYear = authorizationStartYear == null ? "" : authorizationStartYear;
    }

    public void setPartyBId(String partyBId) {
        this.partyBId = partyBId == null ? "" : partyBId;
    }

    public void setPartyBName(String partyBName) {
        this.partyBName = partyBName == null ? "" : partyBName;
    }

    public void setTiktokId(String tiktokId) {
        this.tiktokId = tiktokId == null ? "" : tiktokId;
    }
}
