package ad

/** EventBus event that tells the pages a WeChat share has come back. */
class WxResultEvent
