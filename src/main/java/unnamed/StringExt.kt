package unnamed

/** Whether this string is only English letters, digits or ':' (see [StringUtil.isEn]). */
fun String.isEn(): Boolean = StringUtil.isEn(this)
