// Stand-in for the Q&A community endpoints: chat groups and their threads, the answers feed with
// its filters and search, article / answer / group post / photo set / topic details, comments and
// replies (with @mentions) and their likes, likes, collections, reports, posting a question, user
// search, fans and follows, the user's own answers / comments / questions / topics / collections,
// and the information centre's tags and news pages. Catalogue data comes from qa.json (and the
// answers, news and chat groups of start.json); everything the app posts is kept in memory.
package com.melvarel.hybx.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers every route on the given server after seeding the "qa" data and copying community
 * members missing from "users" into it, so handlers see them as ordinary users. Handlers resolve
 * callers with LoginRoutes.byIdOrToken, find articles by pkSid or articleId across six lists
 * through findArticle, and record likes, dislikes, collections and follows as userId pairs that
 * findPair locates, so a second identical request removes the pair again. Counters live on the
 * records as strings, are read back through num (unparseable gives 0) and are kept from going
 * below zero on removal. Lists go out through paged, where "start" is a zero-based page index
 * rather than an item offset.
 */
public class QaRoutes {

    static void register(BackendServer s) {
        s.seed("qa");
        // the community's own members join the app's users (search, profiles, follows)
        for (JsonElement e : s.list("qaUsers")) {
            JsonObject u = e.getAsJsonObject();
            if (s.find("users", "userId", u.get("userId").getAsString()) == null) {
                s.list("users").add(u.deepCopy());
            }
        }

        // --- feeds ---
        // Answers feed: "sources" (tag ids "a,b,") keeps answers of those tags, "condition" keeps
        // answers whose title or content holds the words, order "1" puts the newest first; paged
        // as the other lists.
        s.route("watchBar/list/answer", r -> {
            String sources = r.get("sources", "");
            String condition = r.get("condition", "").trim();
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("answers")) {
                JsonObject a = e.getAsJsonObject();
                String tagId = str(a, "tagId");
                if (!sources.isEmpty() && !("," + sources + ",").contains("," + tagId + ",")) {
                    continue;
                }
                if (!condition.isEmpty() && !(str(a, "title") + str(a, "content")).contains(condition)) {
                    continue;
                }
                all.add(withSource(a));
            }
            if ("1".equals(r.get("order", ""))) {
                all = newestFirst(all);
            }
            return paged(all, r);
        });
        // News: a "type" that is one of the information centre's tags keeps that tag's news; the
        // untagged list also carries the photo sets and topics.
        s.route("watchBar/list/news", r -> {
            String type = r.get("type", "");
            boolean byTag = s.find("infoTags", "tagId", type) != null;
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("news")) {
                if (!byTag || type.equals(str(e.getAsJsonObject(), "tagId"))) {
                    all.add(e);
                }
            }
            for (JsonElement e : s.list("infoNews")) {
                if (!byTag || type.equals(str(e.getAsJsonObject(), "tagId"))) {
                    all.add(e);
                }
            }
            if (!byTag) {
                all.addAll(s.list("photoSets"));
                all.addAll(s.list("topics"));
            }
            return paged(all, r);
        });
        s.route("watchBar/list/case", r -> paged(s.list("infoNews"), r));
        s.route("common/tags", r -> {
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("list", s.list("infoTags"));
            return o;
        });

        // --- chat groups ---
        // Threads of one group (type = the group's attentionTypeId); order "1" newest first.
        s.route("talkingbar/attention/group", r -> {
            String type = r.get("type", "");
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("groupPosts")) {
                if (type.isEmpty() || type.equals(str(e.getAsJsonObject(), "attentionTypeId"))) {
                    all.add(withUserState(s, e.getAsJsonObject(), r.get("userId", "")));
                }
            }
            if ("1".equals(r.get("order", ""))) {
                all = newestFirst(all);
            }
            return paged(all, r);
        });
        // Threads of the groups the user follows (all threads when the user follows none).
        s.route("talkingbar/attention/userattention", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("groupPosts")) {
                JsonObject p = e.getAsJsonObject();
                if (user == null || !followsAnyGroup(s, user) || followsGroup(s, user, str(p, "attentionTypeId"))) {
                    all.add(withUserState(s, p, r.get("userId", "")));
                }
            }
            return paged(all, r);
        });
        // isAttention carries the current state, as the likes do: "0" follows the group, "1" leaves it.
        s.route("talkingbar/attention/thumbup", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            String type = r.get("type", "");
            JsonObject group = s.find("chatGroups", "attentionTypeId", type);
            if (group == null) {
                return reply(10002, "圈子不存在");
            }
            boolean follow = "0".equals(r.get("isAttention", ""));
            JsonObject held = findPair(s, "qaGroupFollows", "userId", uid(user), "attentionTypeId", type);
            if (follow && held == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", uid(user));
                f.addProperty("attentionTypeId", type);
                s.list("qaGroupFollows").add(f);
                group.addProperty("userCount", num(group, "userCount") + 1);
            } else if (!follow && held != null) {
                s.list("qaGroupFollows").remove(held);
                group.addProperty("userCount", Math.max(0, num(group, "userCount") - 1));
            }
            return reply(BackendServer.OK, follow ? "关注成功" : "已取消关注");
        });
        // The author (or the safety team) hides a thread or answer.
        s.route("watchBar/headLine/updateDelete", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            String id = r.get("ids", "");
            for (String list : new String[]{"groupPosts", "answers"}) {
                JsonObject p = findArticleIn(s, list, id);
                if (p != null) {
                    s.list(list).remove(p);
                    return reply(BackendServer.OK, "删除成功");
                }
            }
            return reply(10002, "内容不存在");
        });
        // Post a question (type 10003, source "tagId,") or a thread (type 10002, source "groupId,"):
        // title, content and photos ("url,url,").
        s.route("watchBar/headLine/store", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("createUser", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            String title = r.get("title", "").trim();
            if (title.isEmpty()) {
                return reply(10001, "请输入发布标题");
            }
            String id = s.newId();
            String type = r.get("type", "10003");
            String[] tags = r.get("source", "").split(",");
            String[] pics = r.get("titleImage", "").split(",");
            JsonObject p = new JsonObject();
            p.addProperty("pkSid", id);
            p.addProperty("articleId", id);
            p.addProperty("title", title);
            p.addProperty("content", r.get("content", ""));
            java.util.List<String> images = new java.util.ArrayList<>();
            for (String pic : pics) {
                if (!pic.isEmpty()) {
                    images.add(pic);
                }
            }
            // the details show "url1,url2" as a grid and a single url alone
            p.addProperty("titleImage", String.join(",", images));
            p.add("images", s.gson.toJsonTree(images));
            p.addProperty("createDate", now());
            p.addProperty("readCount", "0");
            p.addProperty("commentCount", "0");
            p.addProperty("supportCount", "0");
            p.add("user", author(user));
            if ("10003".equals(type)) {
                p.addProperty("type", "10003");
                p.addProperty("articleType", "3");
                p.addProperty("tagId", tags.length > 0 ? tags[0] : "");
                JsonObject tag = findTag(s, tags.length > 0 ? tags[0] : "");
                p.addProperty("tagName", tag == null ? "" : str(tag, "tagName"));
                p.addProperty("sourceName", tag == null ? "" : str(tag, "tagName"));
                prepend(s.list("answers"), p);
            } else {
                String groupId = tags.length > 0 ? tags[0] : "";
                p.addProperty("type", "10002");
                p.addProperty("attentionTypeId", groupId);
                JsonObject group = s.find("chatGroups", "attentionTypeId", groupId);
                p.addProperty("sourceName", group == null ? "" : str(group, "tagName"));
                prepend(s.list("groupPosts"), p);
                if (group != null) {
                    group.addProperty("postsCount", num(group, "postsCount") + 1);
                }
            }
            JsonObject o = reply(BackendServer.OK, "发表成功");
            o.addProperty("articleId", id);
            return o;
        });

        // --- details ---
        s.route("watchBar/watch/detail", r -> {
            JsonObject a = findArticle(s, r.get("articleId", ""));
            if (a == null) {
                return reply(10002, "文章不存在");
            }
            readOnce(a);
            JsonObject d = detail(s, a, r.get("userId", ""));
            JsonArray recommends = new JsonArray();
            for (JsonElement e : s.list("news")) {
                if (recommends.size() < 3 && !str(e.getAsJsonObject(), "pkSid").equals(str(a, "pkSid"))) {
                    recommends.add(e);
                }
            }
            d.add("recommendArticles", recommends);
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("watchBarDetailDto", d);
            return o;
        });
        s.route("watchBar/talking/detail", r -> {
            JsonObject a = findArticle(s, r.get("articleId", ""));
            if (a == null) {
                return reply(10002, "文章不存在");
            }
            readOnce(a);
            JsonObject d = detail(s, a, r.get("userId", ""));
            JsonObject author = a.has("user") ? a.getAsJsonObject("user").deepCopy() : new JsonObject();
            author.addProperty("userId", str(author, "pkSid"));
            d.add("user", author);
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("watchBarDetailDto", d);
            return o;
        });
        s.route("watchBar/watch/bigdetail", r -> {
            JsonObject a = findArticle(s, r.get("articleId", ""));
            if (a == null || !a.has("bigImageContent")) {
                return reply(10002, "图集不存在");
            }
            JsonObject d = detail(s, a, r.get("userId", ""));
            d.add("bigImageContent", a.get("bigImageContent"));
            JsonArray recommends = new JsonArray();
            for (JsonElement e : s.list("photoSets")) {
                if (!str(e.getAsJsonObject(), "pkSid").equals(str(a, "pkSid"))) {
                    recommends.add(e);
                }
            }
            d.add("recommends", recommends);
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("watchBarBigImageDto", d);
            return o;
        });
        s.route("watchBar/subject/subjectDetail", r -> {
            JsonObject a = findArticle(s, r.get("pkSid", r.get("articleId", "")));
            if (a == null || !a.has("bannerList")) {
                return reply(10002, "专题不存在");
            }
            JsonObject d = detail(s, a, r.get("userId", ""));
            d.add("bannerImage", a.get("bannerImage"));
            d.add("introduction", a.get("introduction"));
            d.add("bannerList", a.get("bannerList"));
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("watchBarSubjectDto", d);
            return o;
        });

        // --- likes, collections, reports ---
        // isThumbUp / isDelete carry the current state; the request flips it.
        s.route("watchBar/thumbup", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            JsonObject a = findArticle(s, r.get("articleId", ""));
            if (a == null) {
                return reply(10002, "文章不存在");
            }
            boolean like = r.params.containsKey("isThumbUp");
            String list = like ? "qaThumbUps" : "qaDowns";
            String field = like ? "supportCount" : "downCount";
            JsonObject held = findPair(s, list, "userId", uid(user), "articleId", str(a, "pkSid"));
            int count = num(a, field);
            if (held == null) {
                JsonObject t = new JsonObject();
                t.addProperty("userId", uid(user));
                t.addProperty("articleId", str(a, "pkSid"));
                s.list(list).add(t);
                count++;
            } else {
                s.list(list).remove(held);
                count = Math.max(0, count - 1);
            }
            a.addProperty(field, String.valueOf(count));
            JsonObject o = reply(BackendServer.OK, held == null ? "点赞成功" : "已取消");
            o.addProperty("thumbUpCount", String.valueOf(count));
            return o;
        });
        s.route("watchBar/collection/add", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            JsonObject a = findArticle(s, r.get("articleId", ""));
            if (a == null) {
                return reply(10002, "文章不存在");
            }
            JsonObject held = findPair(s, "qaCollections", "userId", uid(user), "articleId", str(a, "pkSid"));
            if (held == null) {
                JsonObject c = new JsonObject();
                c.addProperty("userId", uid(user));
                c.addProperty("articleId", str(a, "pkSid"));
                c.addProperty("pkSid", num(a, "pkSid"));
                c.addProperty("title", str(a, "title"));
                c.addProperty("content", str(a, "content"));
                c.addProperty("type", str(a, "type"));
                c.addProperty("createDate", now());
                prepend(s.list("qaCollections"), c);
                return reply(BackendServer.OK, "收藏成功");
            }
            s.list("qaCollections").remove(held);
            return reply(BackendServer.OK, "已取消收藏");
        });
        s.route("common/accuse", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (findArticle(s, r.get("articleId", "")) == null) {
                return reply(10002, "文章不存在");
            }
            if (r.get("tagId", "").isEmpty()) {
                return reply(10001, "请选择举报原因");
            }
            JsonObject a = new JsonObject();
            a.addProperty("userId", user == null ? "" : uid(user));
            a.addProperty("articleId", r.get("articleId", ""));
            a.addProperty("tagId", r.get("tagId", ""));
            a.addProperty("reason", r.get("reason", ""));
            s.list("qaReports").add(a);
            return reply(BackendServer.OK, "举报成功");
        });

        // --- comments ---
        s.route("comment/list", r -> {
            String articleId = r.get("articleId", "");
            JsonObject viewer = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("qaComments")) {
                JsonObject c = e.getAsJsonObject();
                if (articleId.equals(str(c, "articleId")) && str(c, "parentId").isEmpty()) {
                    JsonObject out = c.deepCopy();
                    out.addProperty("isThumbUp", viewer != null
                            && findPair(s, "qaCommentLikes", "userId", uid(viewer), "commentId", str(c, "pkSid")) != null ? "1" : "0");
                    // at most three replies inline; the rest behind "更多N条评论" (comment/list/child)
                    JsonArray children = children(s, str(c, "pkSid"));
                    out.add("comments", BackendServer.page(children, 1, 3));
                    out.addProperty("totalCount", children.size());
                    all.add(out);
                }
            }
            return paged(newestFirst(all), r);
        });
        s.route("comment/list/child", r -> {
            String parent = r.get("commentId", r.get("parentId", ""));
            JsonArray childs = new JsonArray();
            for (JsonElement e : children(s, parent)) {
                childs.add(e);
            }
            JsonObject o = reply(BackendServer.OK, "success");
            o.add("commentChilds", childs);
            return o;
        });
        // A comment on an article, or (parentId, toUserId) a reply; "@name " in the text mentions
        // that user.
        s.route("comment/store", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            String content = r.get("content", "").trim();
            if (content.isEmpty()) {
                return reply(10001, "请输入评论内容");
            }
            JsonObject a = findArticle(s, r.get("articleId", ""));
            if (a == null) {
                return reply(10002, "文章不存在");
            }
            String parentId = r.get("parentId", "");
            JsonObject c = new JsonObject();
            String id = s.newId();
            c.addProperty("pkSid", id);
            c.addProperty("articleId", str(a, "pkSid"));
            c.addProperty("content", content);
            c.addProperty("createDate", now());
            c.addProperty("fromUserId", uid(user));
            c.addProperty("fromUserName", str(user, "userName"));
            c.addProperty("supportCount", "0");
            c.addProperty("thumbUpCount", "0");
            c.addProperty("parentId", parentId);
            c.addProperty("other", parentId);
            c.add("user", author(user));
            if (!parentId.isEmpty()) {
                JsonObject to = LoginRoutes.byIdOrToken(s, r.get("toUserId", ""));
                c.addProperty("toUserId", r.get("toUserId", ""));
                c.addProperty("toUserName", to == null ? "" : str(to, "userName"));
            }
            JsonArray mentioned = new JsonArray();
            Matcher m = Pattern.compile("@([^@\\s]+)").matcher(content);
            while (m.find()) {
                JsonObject to = s.find("users", "userName", m.group(1));
                if (to != null) {
                    JsonObject mention = new JsonObject();
                    mention.addProperty("commentId", id);
                    mention.addProperty("articleId", str(a, "pkSid"));
                    mention.addProperty("fromUserId", uid(user));
                    mention.addProperty("toUserId", uid(to));
                    s.list("qaMentions").add(mention);
                    mentioned.add(uid(to));
                }
            }
            c.add("mentions", mentioned);
            s.list("qaComments").add(c);
            a.addProperty("commentCount", String.valueOf(num(a, "commentCount") + 1));
            return reply(BackendServer.OK, "评论成功");
        });
        s.route("comment/thumbup", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            JsonObject c = s.find("qaComments", "pkSid", r.get("commentId", ""));
            if (c == null) {
                return reply(10002, "评论不存在");
            }
            JsonObject held = findPair(s, "qaCommentLikes", "userId", uid(user), "commentId", str(c, "pkSid"));
            int count = num(c, "supportCount");
            if (held == null) {
                JsonObject l = new JsonObject();
                l.addProperty("userId", uid(user));
                l.addProperty("commentId", str(c, "pkSid"));
                s.list("qaCommentLikes").add(l);
                count++;
            } else {
                s.list("qaCommentLikes").remove(held);
                count = Math.max(0, count - 1);
            }
            c.addProperty("supportCount", String.valueOf(count));
            c.addProperty("thumbUpCount", String.valueOf(count));
            JsonObject o = reply(BackendServer.OK, held == null ? "点赞成功" : "已取消");
            o.addProperty("thumbUpCount", String.valueOf(count));
            return o;
        });

        // --- users ---
        s.route("users/list", r -> {
            String name = r.get("userName", r.get("condition", "")).trim();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                if (!name.isEmpty() && str(u, "userName").contains(name)) {
                    JsonObject out = new JsonObject();
                    out.addProperty("userId", uid(u));
                    out.addProperty("userName", str(u, "userName"));
                    out.addProperty("userImage", str(u, "userImage"));
                    found.add(out);
                }
            }
            JsonObject o = paged(found, r);
            o.addProperty("recordsTotal", found.size());
            return o;
        });
        // interactive "1": the fans of toUserId, "0": the users toUserId follows; isAttention tells
        // whether the viewer (userId) follows each of them.
        s.route("users/interactive", r -> {
            JsonObject who = LoginRoutes.byIdOrToken(s, r.get("toUserId", ""));
            if (who == null) {
                return reply(10010, "用户不存在");
            }
            JsonObject viewer = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            boolean fans = "1".equals(r.get("interactive", ""));
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("qaFollows")) {
                JsonObject f = e.getAsJsonObject();
                String other = fans ? (uid(who).equals(str(f, "toUserId")) ? str(f, "userId") : null)
                        : (uid(who).equals(str(f, "userId")) ? str(f, "toUserId") : null);
                JsonObject u = other == null ? null : s.find("users", "userId", other);
                if (u != null) {
                    JsonObject out = new JsonObject();
                    out.addProperty("userId", uid(u));
                    out.addProperty("userName", str(u, "userName"));
                    out.addProperty("userImage", str(u, "userImage"));
                    out.addProperty("isAttention", viewer != null && follows(s, uid(viewer), uid(u)) ? "1" : "0");
                    all.add(out);
                }
            }
            return paged(all, r);
        });
        // The user centre as LoginRoutes serves it; a profile (toUserId) seen by a logged-in viewer
        // (userId) also tells whether the viewer follows that user.
        s.route("users/center", r -> {
            String id = r.get("toUserId", r.get("userId", ""));
            JsonObject user = LoginRoutes.byIdOrToken(s, id);
            if (user == null) {
                return LoginRoutes.reply(10010, "用户不存在");
            }
            JsonObject o = LoginRoutes.reply(BackendServer.OK, "success");
            JsonObject dto = LoginRoutes.publicUser(user);
            if (!dto.has("safeTeamSign")) {
                dto.addProperty("safeTeamSign", "N");
            }
            JsonObject viewer = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (!r.get("toUserId", "").isEmpty() && viewer != null && viewer != user) {
                dto.addProperty("isAttention", follows(s, uid(viewer), uid(user)) ? "1" : "0");
            }
            dto.addProperty("topicAmount", own(s, user, "groupPosts").size());
            dto.addProperty("commentAmount", userComments(s, user, false).size());
            dto.addProperty("askAmount", own(s, user, "answers").size());
            dto.addProperty("answerAmount", userComments(s, user, true).size());
            dto.addProperty("attentionCount", String.valueOf(countFollows(s, "userId", uid(user))));
            dto.addProperty("fansCount", String.valueOf(countFollows(s, "toUserId", uid(user))));
            o.add("centerUserDto", dto);
            return o;
        });
        // isAttention "1" follows toUserId, "0" unfollows; the counts on both users follow along.
        s.route("users/attention", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            JsonObject to = LoginRoutes.byIdOrToken(s, r.get("toUserId", ""));
            if (to == null) {
                return reply(10002, "用户不存在");
            }
            if (uid(to).equals(uid(user))) {
                return reply(10003, "不能关注自己");
            }
            boolean follow = "1".equals(r.get("isAttention", ""));
            JsonObject held = findPair(s, "qaFollows", "userId", uid(user), "toUserId", uid(to));
            if (follow && held == null) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", uid(user));
                f.addProperty("toUserId", uid(to));
                s.list("qaFollows").add(f);
            } else if (!follow && held != null) {
                s.list("qaFollows").remove(held);
            }
            user.addProperty("attentionCount", String.valueOf(countFollows(s, "userId", uid(user))));
            to.addProperty("fansCount", String.valueOf(countFollows(s, "toUserId", uid(to))));
            return reply(BackendServer.OK, follow ? "关注成功" : "已取消关注");
        });

        // --- the user's own records ---
        // isAnswer "1": the user's answers (comments on questions), otherwise all the user's comments.
        s.route("comment/list/user", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            return paged(newestFirst(userComments(s, user, "1".equals(r.get("isAnswer", "")))), r);
        });
        s.route("watchBar/answer/user", r -> ownPosts(s, r, "answers"));
        s.route("watchBar/group/user", r -> ownPosts(s, r, "groupPosts"));
        s.route("watchBar/collection/user", r -> {
            JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
            if (user == null) {
                return reply(10010, "请先登录");
            }
            JsonArray all = new JsonArray();
            for (JsonElement e : s.list("qaCollections")) {
                if (uid(user).equals(str(e.getAsJsonObject(), "userId"))) {
                    all.add(e);
                }
            }
            return paged(all, r);
        });
    }

    /** The user's comments, or with answers only those on questions (type 10003). */
    static JsonArray userComments(BackendServer s, JsonObject user, boolean answers) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.list("qaComments")) {
            JsonObject c = e.getAsJsonObject();
            if (!uid(user).equals(str(c, "fromUserId"))) {
                continue;
            }
            JsonObject a = findArticle(s, str(c, "articleId"));
            if (a == null || (answers && !"10003".equals(str(a, "type")))) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("articleId", str(a, "pkSid"));
            out.addProperty("content", str(c, "content"));
            out.addProperty("createDate", str(c, "createDate"));
            out.addProperty("title", str(a, "title"));
            out.addProperty("type", str(a, "type"));
            all.add(out);
        }
        return all;
    }

    // ---- helpers ----

    static JsonObject reply(int code, String msg) {
        JsonObject o = BackendServer.reply(code, msg);
        o.addProperty("message", msg);
        return o;
    }

    static JsonObject ok(JsonArray data) {
        JsonObject o = reply(BackendServer.OK, "success");
        o.add("data", data);
        return o;
    }

    /** Page "start" (the page count already shown, from 0) of "length" items. */
    static JsonObject paged(JsonArray all, BackendServer.Request r) {
        int length = Math.max(1, r.getInt("length", 20));
        int start = Math.max(0, r.getInt("start", 0));
        JsonObject o = ok(BackendServer.page(all, start + 1, length));
        o.addProperty("currentPage", start + 1);
        o.addProperty("totalPage", Math.max(1, (all.size() + length - 1) / length));
        return o;
    }

    static JsonObject ownPosts(BackendServer s, BackendServer.Request r, String list) {
        JsonObject user = LoginRoutes.byIdOrToken(s, r.get("userId", ""));
        if (user == null) {
            return reply(10010, "请先登录");
        }
        return paged(own(s, user, list), r);
    }

    static JsonArray own(BackendServer s, JsonObject user, String list) {
        JsonArray all = new JsonArray();
        for (JsonElement e : s.list(list)) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("user") && uid(user).equals(str(p.getAsJsonObject("user"), "pkSid"))) {
                all.add(withUserState(s, withSource(p), uid(user)));
            }
        }
        return all;
    }

    /** An answer as the lists send it: its tag's name is where it comes from. */
    static JsonObject withSource(JsonObject a) {
        if (a.has("sourceName")) {
            return a;
        }
        JsonObject out = a.deepCopy();
        out.addProperty("sourceName", str(a, "tagName"));
        return out;
    }

    static void prepend(JsonArray list, JsonElement e) {
        list.add(e);
        for (int i = list.size() - 1; i > 0; i--) {
            list.set(i, list.get(i - 1));
        }
        list.set(0, e);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String uid(JsonObject user) {
        return str(user, "userId");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JsonObject author(JsonObject user) {
        JsonObject a = new JsonObject();
        a.addProperty("pkSid", uid(user));
        a.addProperty("userName", str(user, "userName"));
        a.addProperty("userImage", str(user, "userImage"));
        a.addProperty("city", str(user, "city"));
        return a;
    }

    static JsonArray newestFirst(JsonArray in) {
        java.util.List<JsonElement> l = new java.util.ArrayList<>();
        in.forEach(l::add);
        l.sort((x, y) -> str(y.getAsJsonObject(), "createDate").compareTo(str(x.getAsJsonObject(), "createDate")));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    static JsonObject findArticleIn(BackendServer s, String list, String id) {
        if (id.isEmpty()) {
            return null;
        }
        JsonObject a = s.find(list, "pkSid", id);
        return a != null ? a : s.find(list, "articleId", id);
    }

    /** An article of any kind: answers, news, group threads, photo sets, topics, info news. */
    static JsonObject findArticle(BackendServer s, String id) {
        for (String list : new String[]{"answers", "news", "groupPosts", "photoSets", "topics", "infoNews"}) {
            JsonObject a = findArticleIn(s, list, id);
            if (a != null) {
                return a;
            }
        }
        return null;
    }

    static JsonObject findTag(BackendServer s, String tagId) {
        for (JsonElement g : s.list("askFilterTags")) {
            for (JsonElement t : g.getAsJsonObject().getAsJsonArray("tags")) {
                if (tagId.equals(str(t.getAsJsonObject(), "tagId"))) {
                    return t.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static JsonObject findPair(BackendServer s, String list, String k1, String v1, String k2, String v2) {
        for (JsonElement e : s.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (v1.equals(str(o, k1)) && v2.equals(str(o, k2))) {
                return o;
            }
        }
        return null;
    }

    static boolean follows(BackendServer s, String from, String to) {
        return findPair(s, "qaFollows", "userId", from, "toUserId", to) != null;
    }

    static int countFollows(BackendServer s, String field, String id) {
        int n = 0;
        for (JsonElement e : s.list("qaFollows")) {
            if (id.equals(str(e.getAsJsonObject(), field))) {
                n++;
            }
        }
        return n;
    }

    static boolean followsAnyGroup(BackendServer s, JsonObject user) {
        return s.find("qaGroupFollows", "userId", uid(user)) != null;
    }

    static boolean followsGroup(BackendServer s, JsonObject user, String type) {
        return findPair(s, "qaGroupFollows", "userId", uid(user), "attentionTypeId", type) != null;
    }

    static void readOnce(JsonObject a) {
        a.addProperty("readCount", String.valueOf(num(a, "readCount") + 1));
    }

    /** The shared detail fields, with the viewer's like / dislike / collection state. */
    static JsonObject detail(BackendServer s, JsonObject a, String viewerRef) {
        JsonObject viewer = LoginRoutes.byIdOrToken(s, viewerRef);
        String id = str(a, "pkSid");
        JsonObject d = new JsonObject();
        for (String k : new String[]{"title", "content", "createDate", "commentCount", "readCount", "sourceName",
                "titleImage", "imageWidth", "imageHeight", "elite"}) {
            d.addProperty(k, str(a, k));
        }
        if (str(a, "content").isEmpty()) {
            d.addProperty("content", str(a, "title"));
        }
        if (str(a, "createDate").length() == 10) {
            d.addProperty("createDate", str(a, "createDate") + " 00:00:00");
        }
        d.addProperty("supportCount", String.valueOf(num(a, "supportCount")));
        d.addProperty("downCount", String.valueOf(num(a, "downCount")));
        String viewerId = viewer == null ? "" : uid(viewer);
        d.addProperty("isThumbUp", viewer != null && findPair(s, "qaThumbUps", "userId", viewerId, "articleId", id) != null ? "1" : "0");
        d.addProperty("isDown", viewer != null && findPair(s, "qaDowns", "userId", viewerId, "articleId", id) != null ? "1" : "0");
        d.addProperty("isCollection", viewer != null && findPair(s, "qaCollections", "userId", viewerId, "articleId", id) != null ? "1" : "0");
        if (a.has("user")) {
            d.add("user", a.get("user"));
        }
        return d;
    }

    static JsonObject withUserState(BackendServer s, JsonObject p, String viewerRef) {
        JsonObject out = p.deepCopy();
        JsonObject viewer = LoginRoutes.byIdOrToken(s, viewerRef);
        out.addProperty("isThumbUp", viewer != null
                && findPair(s, "qaThumbUps", "userId", uid(viewer), "articleId", str(p, "pkSid")) != null ? "1" : "0");
        out.addProperty("supportCount", String.valueOf(num(p, "supportCount")));
        return out;
    }

    static JsonArray children(BackendServer s, String parentId) {
        JsonArray out = new JsonArray();
        if (parentId.isEmpty()) {
            return out;
        }
        for (JsonElement e : s.list("qaComments")) {
            JsonObject c = e.getAsJsonObject();
            if (parentId.equals(str(c, "parentId"))) {
                JsonObject child = new JsonObject();
                for (String k : new String[]{"content", "fromUserId", "fromUserName", "toUserId", "toUserName", "other"}) {
                    child.addProperty(k, str(c, k));
                }
                out.add(child);
            }
        }
        return out;
    }
}
