package unnamed

data class GalleryEntity(
    //相册目录id
    val id: String,
    //相册目录名称
    val name: String,
    //子项个数
    var length: Int,
    //相册类型 图片/视频
    val typeInt: Int,
    //是否是总类
    var isAll: Boolean = false,
    //修改时间
    var modifiedDate: Long? = null
)
