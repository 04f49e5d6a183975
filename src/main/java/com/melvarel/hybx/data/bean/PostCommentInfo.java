package com.melvarel.hybx.data.bean;

import java.io.Serializable;

public class PostCommentInfo implements Serializable {

}
