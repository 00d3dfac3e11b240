/*
 * Holds one story item as a serializable record of mostly public string fields, with a nested
 * ExInfo record. Counts and flags are kept as strings. The count getters parse them into ints and
 * treat null or unparsable text as 0, and the yes/no checks treat only "1" as true. The increase
 * methods and setLike/setFollow write values back in that same string form, so reads and writes
 * stay consistent. isSelected holds list state alongside the data.
 */
package com.calvirix.editor.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class Story implements Serializable {
    /**
     * A fixed stream version: changing it makes previously serialized Story objects fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 8335428086605545197L;

    public int screenSize;
    public String content;
    public String draftVideoPath; // 草稿箱视频路径
    public String url;
    public String id;
    public String fullCoverImage;
    /**
     * fullCoverImage and full_cover_image are separate fields; nothing here copies one into the
     * other.
     */
    public String full_cover_image;

    public String ts_id;

    public String resourceModule;
    public String story_id;
    public String ad_android;
    public String image1;
    public String image2;
    public String image3;
    public String resource_url;
    public String style_type;
    public String qq_group_img;
    public String m_url;
    public String user_image;
    public String user_name;
    public String user_id;
    public String ks_url;
    public String dy_url;
    public String url_rtmp;
    public String mode_type;
    public String video_size;
    public String order_num;// 权重
    public String location;
    public String material_id;
    public String is_public;  //游客是否可见
    /**
     * Stored as text; increaseCommentCount parses it, adds to it and writes the sum back as text.
     */
    public String comment_count;  //评论数量
    /**
     * getPlayCount reads this field, not play_count below.
     */
    public String playCount;
    /**
     * Private, and read only by isAEType, which tests it for "1".
     */
    private String type; //1=AE视频
    private String enter_param;
    public String topic_name;
    public String tags;
    public String ex_type;

    public String title;
    public String create_time;
    public String size;
    /**
     * Read by getLikeCount and rewritten by increaseLikeCount, both through safeParseInt.
     */
    public String like_count;  //点赞数量
    public String share_count;  //分享数量
    public String play_count;
    public String music_name;
    public String music_author;

    /**
     * For isLike, "1" means yes; setLike writes "1" or "0".
     */
    public String is_like;  //是否点赞
    public String is_follow; //是否关注
    public boolean isShowBlackVip = false;//是否展示黑VIP
    /**
     * The outer record's ExInfo, which can in turn hold another ExInfo.
     */
    public ExInfo ex_info;
    /*是否可以下载 1 允许*/
    public  String isDownload ;

    //返回编辑页面
    public boolean showBackEdit= true;
    /**
     * A plain field, not transient, so the selection is serialized with the rest of the record.
     */
    private boolean isSelected = false; //record whether selected in list.

    /**
     * @param num 增加评论数
     */
    public void increaseCommentCount(int num){
        // Parses the current text, adds num and stores the result as text: "5" plus 2 gives "7",
        // and null or "abc" plus 1 gives "1". A negative num lowers the count, and the int sum
        // wraps around past Integer.MAX_VALUE.
        comment_count=  Integer.toString(getCommentCount()+num);
    }

    /**
     * @param num 增加点赞数
     */
    public void increaseLikeCount(int num){
         // The same parse, add and store steps as increaseCommentCount, applied to like_count.
         like_count =  Integer.toString(getLikeCount()+num);
    }

    /**
     * Turns null or non-numeric text into 0 instead of throwing: "12" gives 12, " 12" gives 0
     * because parseInt does not trim, and a value beyond int range also gives 0.
     */
    private int safeParseInt(String numStr) {
        if (numStr == null) return 0;
        try {
            return  Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //评论数
    public int getCommentCount() {
        return safeParseInt(comment_count);
    }

    //点赞数
    public int getLikeCount() {
        return safeParseInt(like_count);
    }
    //分享数
    public int getShareCount() {
        return safeParseInt(share_count);
    }
    //播放次数
    public int getPlayCount() {
        // Reads playCount; play_count is not consulted.
        return safeParseInt(playCount);
    }
    //是否点赞
    public boolean isLike() {
        // Only the exact string "1" counts; null, "0" or "true" give false.
        return "1".equals(is_like);
    }
    //是否关注
    public boolean isFollow() {
        return "1".equals(is_follow);
    }

    /**
     * TextUtils.equals accepts null, so a missing style_type returns false instead of throwing.
     */
    public boolean isNormalStyle(){
        return TextUtils.equals("98",style_type);
    }


    /**
     * Public and also reachable through its accessors, so both paths read and write the same
     * value.
     */
    public String webShareUrl;
    public String getWebShareUrl() {
        return webShareUrl;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }


    public String getEnter_param() {
        return enter_param;
    }

    public String getEx_type() {
        return ex_type;
    }


    public void setEnter_param(String enter_param) {
        this.enter_param = enter_param;
    }

    public void setEx_type(String ex_type) {
        this.ex_type = ex_type;
    }

    public ExInfo getEx_info() {
        return ex_info;
    }

    public void setEx_info(ExInfo ex_info) {
        this.ex_info = ex_info;
    }



    /**
     * An inner class, not a static one: each instance keeps a hidden reference to its enclosing
     * Story, and Java serialization writes that Story along with it.
     */
    public class ExInfo implements Serializable {

        public String user_image;
        public String user_name;
        public String user_id;

        public String id;
        public String title;
        public String name;
        public String pre_img;
        public String pre_img_url;

        public String small_cover;
        public String duration;
        public String pre_video_url;
        public String ex_id;
        public String category_id;
        public String tag;
        public String tag_name;
        public String type;
        public String ae_count;
        /**
         * A field of its own type, so records can nest to any depth, and serialization follows the
         * whole chain.
         */
        public ExInfo ex_info;
        public String day_num;
        public String desc;
        /**
         * Unlike most fields here, the payment flags are real booleans and default to false.
         */
        public boolean is_need_pay;
        public boolean is_paid;
        public String source_url;
        public String rule_desc;
        public String is_ad; //是否是广告
        public String pre_img_w;
        public String pre_img_h;
        public String is_show_ios;
        public String ios_vcode;
        public String font_data;
        public String is_show_android;
        public String android_vcode;
        public String coin_amount;

        /**
         * A real boolean that defaults to false, unlike the string flags beside it.
         */
        public boolean is_favorite;//: 收藏
        public String is_free_use;//:是否可以免费使用
        public String is_kt;
        public String getUser_image() {
            return user_image;
        }

        public void setUser_image(String user_image) {
            this.user_image = user_image;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPre_img() {
            return pre_img;
        }

        public void setPre_img(String pre_img) {
            this.pre_img = pre_img;
        }

        public String getPre_img_url() {
            return pre_img_url;
        }

        public void setPre_img_url(String pre_img_url) {
            this.pre_img_url = pre_img_url;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPre_video_url() {
            return pre_video_url;
        }

        public void setPre_video_url(String pre_video_url) {
            this.pre_video_url = pre_video_url;
        }

        public String getEx_id() {
            return ex_id;
        }

        public void setEx_id(String ex_id) {
            this.ex_id = ex_id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getAe_count() {
            return ae_count;
        }

        public void setAe_count(String ae_count) {
            this.ae_count = ae_count;
        }

        public ExInfo getEx_info() {
            return ex_info;
        }

        public void setEx_info(ExInfo ex_info) {
            this.ex_info = ex_info;
        }

        public String getDay_num() {
            return day_num;
        }

        public void setDay_num(String day_num) {
            this.day_num = day_num;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getSmall_cover() {
            return small_cover;
        }

        public void setSmall_cover(String small_cover) {
            this.small_cover = small_cover;
        }

        public boolean isIs_need_pay() {
            return is_need_pay;
        }

        public void setIs_need_pay(boolean is_need_pay) {
            this.is_need_pay = is_need_pay;
        }

        public boolean isIs_paid() {
            return is_paid;
        }

        public void setIs_paid(boolean is_paid) {
            this.is_paid = is_paid;
        }

        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        public String getRule_desc() {
            return rule_desc;
        }

        public void setRule_desc(String rule_desc) {
            this.rule_desc = rule_desc;
        }

        public String getIs_ad() {
            return is_ad;
        }

        public void setIs_ad(String is_ad) {
            this.is_ad = is_ad;
        }

        public String getPre_img_w() {
            return pre_img_w;
        }

        public void setPre_img_w(String pre_img_w) {
            this.pre_img_w = pre_img_w;
        }

        public String getPre_img_h() {
            return pre_img_h;
        }

        public void setPre_img_h(String pre_img_h) {
            this.pre_img_h = pre_img_h;
        }

        public String getIs_show_ios() {
            return is_show_ios;
        }

        public void setIs_show_ios(String is_show_ios) {
            this.is_show_ios = is_show_ios;
        }

        public String getIos_vcode() {
            return ios_vcode;
        }

        public void setIos_vcode(String ios_vcode) {
            this.ios_vcode = ios_vcode;
        }

        public String getFont_data() {
            return font_data;
        }

        public void setFont_data(String font_data) {
            this.font_data = font_data;
        }

        public String getIs_show_android() {
            return is_show_android;
        }

        public void setIs_show_android(String is_show_android) {
            this.is_show_android = is_show_android;
        }

        public String getAndroid_vcode() {
            return android_vcode;
        }

        public void setAndroid_vcode(String android_vcode) {
            this.android_vcode = android_vcode;
        }

        public String getCoin_amount() {
            return coin_amount;
        }

        public void setCoin_amount(String coin_amount) {
            this.coin_amount = coin_amount;
        }

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getIs_free_use() {
            return is_free_use;
        }

        public void setIs_free_use(String is_free_use) {
            this.is_free_use = is_free_use;
        }

        public String getIs_kt() {
            return is_kt;
        }

        public void setIs_kt(String is_kt) {
            this.is_kt = is_kt;
        }

    }


    public boolean isAEType() {
        // Tests the private type field for "1"; any other value, including null, gives false.
        return "1".equals(type);
    } // 判断类型是否是AE

    public boolean isCanDownload() {
        // Null or any value other than "1" gives false.
        return "1".equals(isDownload); //0不可下载,1可下载
    }


    public void setLike(boolean isLike) {
        // Writes the string form that isLike reads back.
        this.is_like = isLike ? "1" : "0";
    }

    public void setFollow(boolean isFollow) {
        // Writes the string form that isFollow reads back.
        this.is_follow = isFollow ? "1" : "0";
    }

    public void setSelected(boolean selected) {
        // Changes selection state only; no other field is touched.
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }


}
