package dalvirex.wewe.utils.view.autolink

/**
 * The kind of link an AutoLinkItem marks.
 */
interface Mode
