/*
 * Groups the payload classes for events posted on the bus. Subscribers tell events apart only by
 * their nested class type, so classes with no fields act purely as signals. Classes with a payload
 * store it in final fields set once in the constructor, so an event cannot change after it is
 * created.
 */
package com.zalmedor.entity;

/**
 * EventBus 事件. 每种事件是一个静态内部类, 订阅方按内部类的类型接收.
 */
public class MessageEvent {

    /**
     * 登录失效(服务端返回 800), 收到后回到登录页.
     */
    public static class TokenDisableEvent {
    }

    /**
     * 订单状态变化, orderType 为需要刷新的订单列表类型.
     */
    public static class RefreshEvent {
        /**
         * Final and set only in the constructor, so every subscriber sees the same value.
         */
        private final int orderType;

        public RefreshEvent(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderType() {
            return orderType;
        }
    }

    /**
     * 商圈列表刷新. businessType 标识发出请求的列表页面;
     * operationType: 0 关注/取消关注(结果见 isAttent), 1 删除动态, 2 重新获取文章信息.
     */
    public static class BusinessRefreshEvent {
        private final int businessType;
        /**
         * Kept separate from businessType, so one list page can receive several kinds of refresh
         * through a single event type.
         */
        private final int operationType;
        private final boolean isAttent;

        public BusinessRefreshEvent(int businessType, int operationType, boolean isAttent) {
            this.businessType = businessType;
            this.operationType = operationType;
            this.isAttent = isAttent;
        }

        public int getBusinessType() {
            return businessType;
        }

        public int getOperationType() {
            return operationType;
        }

        public boolean isAttent() {
            return isAttent;
        }
    }

    /**
     * 切换商圈页面的标签页到 position.
     */
    public static class BusinessCircleSkipEvent {
        /**
         * Passed through unchecked; the receiver must keep it within its own tab count.
         */
        private final int position;

        public BusinessCircleSkipEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    /**
     * 切换首页底部导航到 pageIndex.
     */
    public static class MainPageEvent {
        /**
         * Not range-checked here; handling an index outside the bottom navigation is up to the
         * receiver.
         */
        private final int pageIndex;

        public MainPageEvent(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }

    /**
     * 简历个人信息(教育/工作经历, 技能)已修改.
     */
    public static class ReFreshResumePersonalInfoEvent {
    }

    /**
     * 职位已发布或修改.
     */
    public static class PositionRefreshEvent {
    }

    /**
     * 通知列表需要重新加载(如升级为商家之后).
     */
    public static class RefreshNotificationEvent {
    }

    /**
     * 发布商品时的规格(或规格值)已增删.
     */
    public static class SpecificationChangeEvent {
    }

    /**
     * 已发布的商品已修改.
     */
    public static class ModifySellGoodsEvent {
    }
}
