/*
 * Carries many request and navigation values as public mutable fields with no checks, so callers
 * decide which are set and any may be null. Its fields are only Strings, ints and booleans, so
 * Java serialization can write it whole.
 */
package com.melvarel.hybx.data.article;

import java.io.Serializable;

public class GoodsDetailParams implements Serializable {

    public String accessToken;
    public String action;
    public String activityUrl;
    public String articleId;
    public String bindPhoneNumber;
    public String city;
    public String code;
    public String companyId;
    public String companyName;
    public String count;
    public String currentUserId;
    /**
     * flag, shareEnabled, showSkip and showToken read false, and number and position read 0, when
     * never set; the String fields read null.
     */
    public boolean flag;
    public String goodsId;
    public String groupId;
    public String groupName;
    public String headImgUrl;
    public String id;
    public String imageCodeUrl;
    public String interactive;
    public String isThumbUp;
    public String letterType;
    public String loginType;
    public String name;
    public String nickname;
    public int number;
    public String openId;
    public String parentId;
    public String phone;
    public int position;
    public String postType;
    public String productId;
    public String psdType;
    public String serachTyp;
    public String sex;
    public boolean shareEnabled;
    public boolean showSkip;
    public boolean showToken;
    public String supportCount;
    public String threadId;
    public String thumbUp;
    public String thumbUpCount;
    public String tid;
    public String title;
    public String toUserId;
    public String token;
    public String type;
    public String typeId;
    public String typeName;
    public String unionId;
    public String url;
    public String userId;
    public String userImage;
}
