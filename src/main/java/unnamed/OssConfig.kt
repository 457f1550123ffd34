package unnamed

/**
 * The object-storage upload settings in force: the bucket, its endpoint and the temporary
 * credentials that the last upload-auth response handed out. OssUploader reads them when it
 * builds its client.
 */
object OssConfig {
    var BUCKET_NAME: String = ""
    var OSS_ENDPOINT: String = ""
    var OSS_ACCESS_KEY_ID: String = ""
    var OSS_ACCESS_KEY_SECRET: String = ""
    var OSS_SECURITY_TOKEN: String = ""
}
