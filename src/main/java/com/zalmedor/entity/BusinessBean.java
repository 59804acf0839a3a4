/*
 * Holds a page of business-circle feed items. Each ItemsBean is one post of one of five types,
 * with author details, body text, media fields and counters. ItemsBean is Serializable so a whole
 * post can travel in an Intent or Bundle; Java serialization then also needs the runtime ForwardVo
 * to be serializable whenever forwardVo is set. Media stays as raw text and the flags and counters
 * are plain ints, so parsing, toggling and counting are left to callers.
 */
package com.zalmedor.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述:商圈动态列表
 */
public class BusinessBean {
    /**
     * getItems returns this same list without a copy, so a caller's changes show up in the bean.
     */
    private ArrayList<ItemsBean> items;

    public ArrayList<ItemsBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<ItemsBean> items) {
        this.items = items;
    }

    /**
     * atypeId: 1 动态, 2 视频, 3 文章, 4 商务话题, 5 职场话题. img/cover/video/logos 为 JSON 数组字符串.
     * isLike 1 = 已点赞, isFollow 1 = 已关注; likes 点赞数, forward 转发数, total 评论数, look 浏览数.
     */
    public static class ItemsBean implements Serializable {
        private String id;
        private String articleId;
        private int atypeId;
        private String authorId;
        private String name;
        private String nickName;
        private String image;
        private String company;
        private String showTime;
        private String title;
        private String context;
        /**
         * These are kept as text rather than lists, so each reader parses them itself. A missing
         * value stays null rather than becoming an empty array.
         */
        private String img;
        private String cover;
        private String video;
        private String logos;
        private String label;
        private int isLike;
        private int likes;
        private int isFollow;
        private int forward;
        private int total;
        private int look;
        /**
         * 被转发的原文, 不是转发时为 null
         */
        private ForwardVo forwardVo;

        /**
         * The id is a string even when its content is numeric, so comparisons must use equals
         * rather than ==.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        /**
         * Any int is stored; values outside the five documented types are not rejected here.
         */
        public int getAtypeId() {
            return atypeId;
        }

        public void setAtypeId(int atypeId) {
            this.atypeId = atypeId;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getShowTime() {
            return showTime;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getLogos() {
            return logos;
        }

        public void setLogos(String logos) {
            this.logos = logos;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * Neither setLikes nor setIsLike touches the other field. After a like or unlike, both
         * setters must be called to keep the flag and the count consistent.
         */
        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public int getForward() {
            return forward;
        }

        public void setForward(int forward) {
            this.forward = forward;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The view count is only stored; nothing here increments it.
         */
        public int getLook() {
            return look;
        }

        public void setLook(int look) {
            this.look = look;
        }

        /**
         * Callers must null-check this before reading the forwarded original.
         */
        public ForwardVo getForwardVo() {
            return forwardVo;
        }

        /**
         * A non-null value that cannot be serialized makes serialization of the whole ItemsBean
         * fail.
         */
        public void setForwardVo(ForwardVo forwardVo) {
            this.forwardVo = forwardVo;
        }
    }
}
