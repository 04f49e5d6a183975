/*
 * Carries a questionnaire submission: the question-and-answer pairs in papers, paging and
 * first-time markers, family member details, and a list of tag codes. Every field is private
 * behind plain getters and setters that store and return references as given, with no copying or
 * checks. getTags is the one computed accessor. It rebuilds the tags list from the codes in list
 * on every call, turning each known code into a Chinese label and skipping the rest. Paper is the
 * nested value type for a single question and its answer.
 */
package com.melvarel.hybx.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeanEvaluationParams implements Serializable {
    /**
     * Starts as an empty list, so getPapers returns a usable list until setPapers replaces it,
     * possibly with null.
     */
    private List<Paper> papers = new ArrayList<>();
    /**
     * Starts at 0; its accessors are getPage and setPage despite the field's capital P.
     */
    private int Page;
    private String isFirstEvaluate = "0";//是否第一次填写问卷的  默认0
    private String[] familyMember;
    private String yearsOld;
    private String member = "0"; //1是我自己的 其它是别人的  默认0
    /**
     * Holds the tag codes, as strings, that getTags translates; null until setList is called.
     */
    private List<String> list;
    private String paper;
    private String families;
    private String familyTag;
    private String familyName;
    /**
     * An int here, while BeanEvaluateInfoParams keeps familyHead as a String, so moving a value
     * between the two needs a conversion.
     */
    private int familyHead;
    private List<String> tags;

    public List<Paper> getPapers() {
        return papers;
    }

    public void setPapers(List<Paper> papers) {
        this.papers = papers;
    }

    public int getPage() {
        return Page;
    }

    public void setPage(int page) {
        Page = page;
    }

    public String getIsFirstEvaluate() {
        return isFirstEvaluate;
    }

    public void setIsFirstEvaluate(String isFirstEvaluate) {
        this.isFirstEvaluate = isFirstEvaluate;
    }

    public String[] getFamilyMember() {
        return familyMember;
    }

    public void setFamilyMember(String[] familyMember) {
        this.familyMember = familyMember;
    }

    public String getYearsOld() {
        return yearsOld;
    }

    public void setYearsOld(String yearsOld) {
        this.yearsOld = yearsOld;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public String getPaper() {
        return paper;
    }

    public void setPaper(String paper) {
        this.paper = paper;
    }

    public String getFamilies() {
        return families;
    }

    public void setFamilies(String families) {
        this.families = families;
    }

    public String getFamilyTag() {
        return familyTag;
    }

    public void setFamilyTag(String familyTag) {
        this.familyTag = familyTag;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public int getFamilyHead() {
        return familyHead;
    }

    public void setFamilyHead(int familyHead) {
        this.familyHead = familyHead;
    }

    /**
     * Reuses the same list object on every call: it is created once if null, then cleared, so
     * anything setTags stored or an earlier call returned is emptied and refilled. list must be
     * set first, because with a null list the loop throws NullPointerException. Each code is
     * matched as an exact string, and codes with no case, such as "1010" or "1023", add nothing.
     * For example, a list of "1000", "1010", "1044" yields two labels, "男" then "90后".
     */
    public List<String> getTags() {
        if (tags == null) {
            tags = new ArrayList<>();
        }
        tags.clear();
        // Reads the size through toArray and each element through get on every pass, so list is
        // walked by index in its own order.
        for (int i = 0; i < getList().toArray().length; i++) {
            switch (getList().get(i)) {
                case "1000":
                    tags.add("男");
                    break;
                case "1001":
                    tags.add("女");
                    break;
                case "1002":
                    tags.add("男子汉");
                    break;
                case "1003":
                    tags.add("小公举");
                    break;
                case "1004":
                    tags.add("好儿子");
                    break;
                case "1005":
                    tags.add("好女儿");
                    break;
                case "1006":
                    tags.add("好丈夫");
                    break;
                case "1007":
                    tags.add("好妻子");
                    break;
                case "1008":
                    tags.add("好爸爸");
                    break;
                case "1009":
                    tags.add("好妈妈");
                    break;
                case "1019":
                    tags.add("运动达人");
                    break;
                case "1020":
                    tags.add("久坐如钟");
                    break;
                case "1021":
                    tags.add("出去野");
                    break;
                case "1022":
                    tags.add("宅星人");
                    break;
                case "1025":
                    tags.add("环保卫士");
                    break;
                case "1026":
                    tags.add("老司机");
                    break;
                case "1029":
                    tags.add("无房贷");
                    break;
                case "1030":
                    tags.add("有房贷");
                    break;
                case "1034":
                    tags.add("工薪阶层");
                    break;
                case "1035":
                    tags.add("高收入");
                    break;
                case "1036":
                    tags.add("小富豪");
                    break;
                case "1040":
                    tags.add("家庭顶梁柱");
                    break;
                case "1041":
                    tags.add("家庭贡献者");
                    break;
                case "1042":
                    tags.add("10后");
                    break;
                case "1043":
                    tags.add("00后");
                    break;
                case "1044":
                    tags.add("90后");
                    break;
                case "1045":
                    tags.add("80后");
                    break;
                case "1046":
                    tags.add("70后");
                    break;
                case "1047":
                    tags.add("60后");
                    break;
                case "1048":
                    tags.add("50后");
                    break;
                case "1049":
                    tags.add("40后");
                    break;
                case "1050":
                    tags.add("30后");
                    break;
                case "1051":
                    tags.add("20后");
                    break;
                // Unknown codes fall through silently and add no placeholder, so the result can be
                // shorter than list.
                default:
                    break;
            }
        }
        // Returns the field itself, so changes a caller makes to the returned list last only until
        // the next getTags call clears them.
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Plain question-and-answer pair with only a two-argument constructor, so both values must be
     * supplied at creation, though either may be null.
     */
    public static class Paper implements Serializable {
        private String question;
        private String answer;

        public Paper(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }
    }
}
