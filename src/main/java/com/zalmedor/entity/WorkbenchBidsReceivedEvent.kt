package com.zalmedor.entity

// 工作台 - 招投标 - 标书领取-事件
class WorkbenchBidsReceivedEvent
