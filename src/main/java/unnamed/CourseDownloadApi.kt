/*
 * Names the course-download contract, adding nothing beyond what DownloadBase declares.
 */
package unnamed

interface CourseDownloadApi : DownloadBase
