package com.melvarel.hybx.data.module;

/**
 * Home tag row kept by greenDAO (table of EntityHomeTagBeanDao): id, pkSid, tagId, tagName and
 * key, the id of the ModuleHomeTag the tag belongs to.
 */
public class EntityHomeTagBean {

    private Long id;
    private int pkSid;
    private String tagId;
    private String tagName;
    private long key;

    public EntityHomeTagBean(Long id, int pkSid, String tagId, String tagName, long key) {
        this.id = id;
        this.pkSid = pkSid;
        this.tagId = tagId;
        this.tagName = tagName;
        this.key = key;
    }

    public EntityHomeTagBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getPkSid() {
        return pkSid;
    }

    public void setPkSid(int pkSid) {
        this.pkSid = pkSid;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public long getKey() {
        return key;
    }

    public void setKey(long key) {
        this.key = key;
    }
}
