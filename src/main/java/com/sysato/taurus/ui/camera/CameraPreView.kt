/*
 * Shows a live camera preview in a TextureView and turns each photo into a Bitmap that it passes
 * to a PhotoTakeCallback. It uses Camera2 when the selected id reports a hardware level and the
 * legacy Camera API otherwise, and useCamera2 then decides which branch every later call takes.
 * openCamera starts a background HandlerThread, initCamera runs once the surface texture exists,
 * the Camera2 device opens asynchronously and its state callback builds a repeating preview
 * session, and takePhoto sends a still capture that lands in the ImageReader. Both paths decode on
 * the io scheduler and deliver on the main thread. cameraLock serialises device opening against
 * closing, and releaseCamera has to run before a reopen, as flipCamera does.
 */
package com.sysato.taurus.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.StreamConfigurationMap
import android.media.Image
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.Size
import android.util.SparseIntArray
import android.view.Surface
import android.view.TextureView
import android.view.View

import androidx.core.content.ContextCompat

import com.sysato.taurus.R
import com.sysato.taurus_base.utils.ToastUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.BitmapOptions
import io.reactivex.disposables.Disposable
import unnamed.ImageBytes
import unnamed.LogReportBridge
import unnamed.MirrorBitmap
import unnamed.Nv21Image
import unnamed.PhotoTakeCallback
import unnamed.RotateBitmap
import io.reactivex.schedulers.Schedulers
import unnamed.ViewScreenshot
import unnamed.isNull

class CameraPreView : TextureView {

    /**
     * 页面引用
     */
    private var activity: Activity? = null

    /**
     * 执行结果回调
     */
    @Volatile
    private var takeCallback: PhotoTakeCallback? = null

    //------------------------CAMERA2--------------------------------------------
    /**
     * 相机相关代码，用安全锁避免多线程问题
     */
    private val cameraLock = Semaphore(1)

    /**
     *     拍摄图片的处理订阅
     */
    private var disposable: Disposable? = null

    /**
     *       相机打开的初始线程
     */
    private var backgroundThread: HandlerThread? = null

    /**
     *          相机打开的Handler
     */
    private var backgroundHandler: Handler? = null

    /**
     *             相机的标识id
     */
    private var cameraId = "0"

    /**
     *            使用Camera2的开关
     */
    private var useCamera2 = true

    /**
     * Set by every constructor; initCamera reads the id list and characteristics from it, and
     * setUpCamera2Outputs opens the device through it.
     */
    private var cameraManager: CameraManager? = null

    /**
     * Non-null only between onOpened and a close, disconnect or error, so takePhoto treats it as
     * the sign that Camera2 is ready to shoot.
     */
    private var cameraDevice: CameraDevice? = null

    /**
     * Sized to the largest YUV output and holds at most two images; the preview request targets
     * only the texture surface, so this reader receives only still captures.
     */
    private var imageReader: ImageReader? = null

    /**
     * Kept after the session is configured so the post-capture step can adjust it without creating
     * a new builder.
     */
    private var previewRequestBuilder: CaptureRequest.Builder? = null

    /**
     * Built once in onConfigured and sent again as the repeating request after every still
     * capture.
     */
    private var previewRequest: CaptureRequest? = null

    /**
     * Assigned only in onConfigured and cleared in closeCamera; a null session makes the capture
     * and resume calls no-ops.
     */
    private var captureSession: CameraCaptureSession? = null

    /**
     * Camera2 sets it to the reader size and legacy sets it to the chosen preview size;
     * createCameraPreviewSession sizes the texture buffer from it.
     */
    private var previewSize: Size? = null

    /**
     * 屏幕旋转方向对应的照片方向
     */
    private val sensorOrientations = SparseIntArray()

    // ---------------------------CAMERA-----------------------------------------------------------

    private var camera: Camera? = null

    /**
     * Together with aspectHeight this is the ratio onMeasure keeps; while either is 0 the view
     * simply takes the size offered by its parent.
     */
    private var aspectWidth = 0

    private var aspectHeight = 0

    /**
     * Fixed table from display rotation to the JPEG_ORIENTATION sent with a Camera2 capture, for
     * example ROTATION_90 gives 0; it is not read from the device characteristics.
     */
    init {
        sensorOrientations.append(Surface.ROTATION_0, 90)
        sensorOrientations.append(Surface.ROTATION_90, 0)
        sensorOrientations.append(Surface.ROTATION_180, 270)
        sensorOrientations.append(Surface.ROTATION_270, 180)
    }

    /*****************************************************************************************************************************
     * api：constructor
     *****************************************************************************************************************************/
    constructor(context: Context) : super(context) {
        // Each constructor fetches the CameraManager, so initCamera can query camera ids however
        // the view was created.
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context,
            attrs,
            defStyle) {
        cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    }

    /*****************************************************************************************************************************
     * api
     *****************************************************************************************************************************/
    /**
     * 销毁相机view
     */
    fun releaseCamera() {
        // Clearing the callback first means a conversion still running on the io thread finds
        // takeCallback null and delivers nothing.
        takeCallback = null
        closeCamera()
        // Runs after closeCamera so the close happens while the background looper still exists;
        // the join then guarantees no Camera2 callback runs on that thread afterwards.
        stopBackgroundThreadCamera2()
    }

    /**
     * 开启相机view
     */
    fun openCamera(activity: Activity?, cameraTakeCallback: PhotoTakeCallback) {
        // Stores the page and callback that errorFinish, checkDisposed and the conversions use
        // later.
        this.activity = activity
        this.takeCallback = cameraTakeCallback
        // Creates a thread only while useCamera2 is still true, so once the legacy fallback has
        // cleared the flag no thread is started.
        startBackgroundThreadCamera2()
        // If the texture already exists the camera starts now at the view's current size;
        // otherwise onSurfaceTextureAvailable starts it with the texture's size.
        if (this.isAvailable) {
            initCamera(width, height)
        } else {
            setSurfaceTextureListener(surfaceTextureListener)
        }
    }

    /**
     * 取消拍照操作
     */
    fun dispose() {
        // Stops only the pending conversion; the camera itself stays open.
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * 开始拍摄
     */
    fun takePhoto() {
        // Does nothing when the selected API has no open device, for example while Camera2 is
        // still opening, so an early tap is silently dropped.
        if (useCamera2) {
            if (cameraDevice != null) {
                captureCamera2Picture()
            }
        } else {
            if (camera != null) {
                captureCameraPicture()
            }
        }
    }

    /**
     * 开启前置或者后置摄像头
     */
    fun flipCamera(activity: Activity?, cameraTakeCallback: PhotoTakeCallback) {
        // Toggles the id between "0" and "1" between a full release and a full reopen, so the new
        // camera gets a fresh thread and device.
        releaseCamera()
        changeCameraId()
        openCamera(activity, cameraTakeCallback)
    }


    /*****************************************************************************************************************************
     * Camera2：开启相机 - openCamera
     *****************************************************************************************************************************/
    /**
     * 检查权限，并选择使用Camera2或Camera初始化
     */
    private fun initCamera(width: Int, height: Int) {
        try {
            // A missing CAMERA permission finishes the page directly, without the toast and log
            // that errorFinish adds.
            if (context != null && ContextCompat.checkSelfPermission(context,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                activity?.finish()
                return
            }
            // A null manager or an empty id list falls back to the legacy API. A listed id that
            // reports a hardware level uses Camera2, another listed id uses legacy, and an
            // unlisted id such as "1" on a single-camera device ends the page.
            if (cameraManager?.cameraIdList.isNullOrEmpty()) {
                setUpCameraOutputs(width, height)
            } else if (cameraManager?.cameraIdList?.contains(cameraId) == true) {
                val cameraCharacteristics = cameraManager?.getCameraCharacteristics(cameraId)
                if (cameraCharacteristics?.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL) != null) {
                    setUpCamera2Outputs(width, height, cameraCharacteristics)
                } else {
                    setUpCameraOutputs(width, height)
                }
            } else {
                errorFinish(true, R.string.tips_take_camera_error, "not supportCamera")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(true, R.string.tips_take_camera_error, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    /**
     * Prepares the reader and aspect ratio, then asks the manager to open the device; the width
     * and height arguments are not used in choosing the size.
     */
    @SuppressLint("MissingPermission", "SwitchIntDef")
    @Throws(CameraAccessException::class, InterruptedException::class)
    private fun setUpCamera2Outputs(width: Int,
                                    height: Int,
                                    cameraCharacteristics: CameraCharacteristics) {
        useCamera2 = true
        val streamConfigurationMap =
                cameraCharacteristics[CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP]
        if (streamConfigurationMap == null) {
            errorFinish(true, R.string.tips_take_camera_error, "streamConfigurationMap is null")
            return
        }
        //获取最大的YUV输出尺寸
        val largestSize = getLargestSizeCamera2(streamConfigurationMap)
        if (largestSize == null) {
            errorFinish(true, R.string.tips_take_camera_error, "largestSize is null")
            return
        }
        //创建ImageReader以接收YUV图像
        imageReader =
                ImageReader.newInstance(largestSize.width, largestSize.height, ImageFormat.YUV_420_888, 2)
        imageReader?.setOnImageAvailableListener(imageAvailableListener, null)

        previewSize = largestSize

        // In portrait the size is passed swapped, so a 4000x3000 output asks the view for a
        // 3000:4000 ratio; any other orientation value leaves the ratio unchanged.
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setAspectRatio(largestSize.height, largestSize.width)
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setAspectRatio(largestSize.width, largestSize.height)
        }
        // The permit taken here is released by cameraStateCallback, in onOpened, onDisconnected
        // or onError, or below if openCamera throws. If the wait times out after 2.5 s, the camera is never opened
        // and the page finishes.
        if (!cameraLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) {
            errorFinish(true, R.string.tips_take_camera_error, "open camera time out")
            return
        }

        try {
            // openCamera returns right away, and the result comes later through
            // cameraStateCallback on backgroundHandler.
            cameraManager?.apply {
                this.openCamera(cameraId, cameraStateCallback, backgroundHandler)
            } ?: run {
                errorFinish(true, R.string.tips_take_camera_error, "streamConfigurationMap is null")
                return
            }
        } catch (e: Exception) {
            // When openCamera throws, no state callback will arrive, so the permit is returned
            // here before the exception reaches initCamera.
            cameraLock.release()
            throw e
        }
    }

    private fun setUpCameraOutputs(width: Int, height: Int) {
        // The thread is stopped before the flag is cleared, because stopBackgroundThreadCamera2
        // acts only while useCamera2 is true.
        stopBackgroundThreadCamera2()
        useCamera2 = false
        // A second open while a legacy camera is still held is treated as an error rather than
        // reusing that camera.
        if (camera == null && surfaceTexture != null) {
            getCameraInstance(width, height)
        } else {
            errorFinish(true, R.string.tips_take_camera_error, "mCamera is null or surfaceTexture is null")
        }
    }

    //相机打开状态回调，打开后创建预览会话
    private val cameraStateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraLock.release()
            cameraDevice = camera
            createCameraPreviewSession()
        }

        // Every outcome of the open releases the permit first, so a closeCamera that is waiting on
        // cameraLock can continue.
        override fun onDisconnected(camera: CameraDevice) {
            cameraLock.release()
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            cameraLock.release()
            camera.close()
            cameraDevice = null
            // Unlike onDisconnected, an error also ends the page.
            errorFinish(true, 2132017709, "CameraDevice StateCallback errorCode: $error")
        }
    }

    /**
     * 及时释放相机，避免内存泄露
     */
    private fun closeCamera() {
        // acquire has no timeout, so a close issued while the device is still opening waits until
        // a state callback releases the permit, and the device assigned in onOpened is then closed
        // here. The session goes before the device and the reader last.
        if (useCamera2) {
            try {
                cameraLock.acquire()
                //关闭会话
                captureSession?.close()
                captureSession = null

                //关闭相机
                cameraDevice?.close()
                cameraDevice = null

                //关闭Reader
                imageReader?.close()
                imageReader = null
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cameraLock.release()
            }
        } else {
            try {
                // The preview callback is cleared before stopping and releasing, so no frame
                // reaches a released camera; the field is reset only when none of these calls
                // throws.
                camera?.apply {
                    setPreviewCallback(null)
                    stopPreview()
                    release()
                }
                camera = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /*****************************************************************************************************************************
     * 相机错误处理
     *****************************************************************************************************************************/
    private fun errorFinish(finishActivity: Boolean = true,
                            throwableResId: Int = R.string.tips_take_camera_error,
                            reason: String? = null) {
        // Every error path logs the reason and shows the given message; callers pass false only
        // for capture failures, so the user can retry on the same page.
        LogReportBridge.log("take camera error reason: $reason")
        ToastUtils.showToast(throwableResId)
        if (finishActivity) {
            activity?.finish()
        }
    }

    /**********************************************************第一步：配置相机相关参数***************************************************/
    /**
     * 打开Camera并设置预览
     */
    private fun getCameraInstance(width: Int, height: Int) {
        try {
            // The string id is parsed as the legacy camera index, so "0" and "1" select the first
            // and second camera.
            camera = Camera.open(cameraId.toInt())
            camera?.setPreviewTexture(surfaceTexture)
            camera?.lock()

            // Orientation and parameters are set after the texture is attached, and the preview
            // itself starts at the end of initCameraParameters.
            setCameraDisplayOrientation()
            initCameraParameters(width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(true, R.string.tips_take_camera_error, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    /**
     * 设置Camera Orientation
     */
    private fun setCameraDisplayOrientation() {
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId.toInt(), info)
        // When there is no activity the rotation is null, no branch matches, and degrees stays 0.
        val rotation = activity?.windowManager?.defaultDisplay?.rotation
        var degrees = 0
        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }
        var result: Int
        // Back camera with orientation 90 at ROTATION_0 gives (90 - 0 + 360) % 360 = 90. Front
        // camera with orientation 270 at ROTATION_90 gives (270 + 90) % 360 = 0, then (360 - 0) %
        // 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360
            result = (360 - result) % 360 // compensate the mirror
        } else {
            result = (info.orientation - degrees + 360) % 360
        }
        camera?.setDisplayOrientation(result)
    }

    /**
     * 初始化相机参数
     */
    @SuppressLint("SwitchIntDef")
    private fun initCameraParameters(width: Int, height: Int) {
        // The parameters are copied from the camera, changed, and only take effect when
        // setParameters sends them back.
        val parameters = camera?.parameters
        camera?.lock()
        parameters?.apply {
            if (null != supportedFocusModes) {
                // When both modes are supported, continuous picture focus is checked second and so
                // wins over auto.
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                }
                if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
            }
            if (null != supportedFlashModes) {
                if (supportedFlashModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    flashMode = Camera.Parameters.FLASH_MODE_AUTO
                }
            }
            // The chosen supported preview size is used for the preview. The picture size comes
            // from the supported picture sizes.
            val largetSize = getLargestSizeCamera(supportedPreviewSizes)
            // Nothing is configured and the preview never starts when getLargestSizeCamera returns
            // null, which happens only for an empty size list.
            largetSize?.apply {
                val size = Size(this.width, this.height)
                this@CameraPreView.previewSize = size
                val orientation = resources.configuration.orientation
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setAspectRatio(size.height, size.width)
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setAspectRatio(size.width, size.height)
                }
                setPreviewSize(size.width, size.height)
                // The picture size uses the same 4:3, then 16:9, then largest-area rule, and falls
                // back to the preview size when nothing is found.
                val pictureSize = getLargestSizeCamera(supportedPictureSizes) ?: this
                setPictureSize(pictureSize.width, pictureSize.height)
                // NV21 is set as the preview frame format before the parameters are applied and
                // the preview starts.
                previewFormat = ImageFormat.NV21
                camera?.setParameters(parameters)
                camera?.startPreview()
                camera?.cancelAutoFocus()
            }
        }
    }

    /**
     * 获取最优分辨率
     */
    private fun getLargestSizeCamera(sizes: MutableList<Camera.Size>): Camera.Size? {
        // Prefers the tallest exact 4:3 size, then the tallest exact 16:9 size, then the largest
        // area. From 1920x1080, 1440x1080 and 640x480 it picks 1440x1080. Ratios are compared by
        // exact float equality, so a near ratio such as 1920x1088 never counts as 16:9.
        var size = sizes.filter {
            it.width.toFloat() / it.height == 4f / 3
        }.maxByOrNull {
            it.height
        }
        val size16_9 = sizes.filter {
            it.width.toFloat() / it.height == 16f / 9
        }.maxByOrNull {
            it.height
        }
        return size ?: size16_9 ?: sizes.maxByOrNull { it.width * it.height }
    }

    /**
     * Applies the same preference order to the YUV_420_888 output sizes, so the reader and the
     * preview buffer share the chosen size.
     */
    private fun getLargestSizeCamera2(streamConfigurationMap: StreamConfigurationMap): Size? {
        val sizes = streamConfigurationMap.getOutputSizes(ImageFormat.YUV_420_888)
        var size = sizes.filter {
            it.width.toFloat() / it.height == 4f / 3
        }.maxByOrNull {
            it.height
        }
        val size16_9 = sizes.filter {
            it.width.toFloat() / it.height == 16f / 9
        }.maxByOrNull {
            it.height
        }
        return size ?: size16_9 ?: sizes.maxByOrNull { it.width * it.height }
    }

    /*****************************************************************************************************************************
     * Camera2 - 第二步：创建相机相关预览 --> createCaptureSession / setRepeatingRequest 相机会话匹配 - chooseOptimalSize
     *****************************************************************************************************************************/
    /**
     * 在比例与aspectRatio一致、高度不小于给定宽高的尺寸中选面积最小的，没有则取第一个
     */
    private fun chooseOptimalSize(choices: Array<Size>, width: Int, height: Int, aspectRatio: Size): Size? {
        val ratioWidth = aspectRatio.width
        val ratioHeight = aspectRatio.height
        // Both dimension tests use the candidate's height. With aspect 4x3, width 1000, height 700
        // and choices 800x600 and 1600x1200, only 1600x1200 passes (1600*3/4 = 1200, and 1200 is
        // at least 1000), so it is returned.
        val bigEnough = choices.filter {
            it.height == it.width * ratioHeight / ratioWidth && it.height >= width && it.height >= height
        }
        return if (bigEnough.isNotEmpty()) {
            bigEnough.minByOrNull { it.height * it.width }
        } else {
            // When nothing matches, the first choice is returned whatever its size; an empty array
            // would throw here.
            choices[0]
        }
    }

    /**
     * 创建预览会话
     */
    private fun createCameraPreviewSession() {
        try {
            val texture = surfaceTexture
            // The texture buffer matches previewSize so the preview keeps the same ratio the view
            // was measured to.
            previewSize?.apply {
                //设置预览缓冲区尺寸
                texture?.setDefaultBufferSize(width, height)
                //创建预览Surface
                val previewSurface = Surface(texture)
                //创建预览用的CaptureRequest.Builder
                previewRequestBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                //设置 CaptureRequest.Builder的Surface
                previewRequestBuilder?.addTarget(previewSurface)

                //创建会话，在此会话的基础上，创建CameraCaptureSession
                cameraDevice?.createCaptureSession(mutableListOf(previewSurface, imageReader?.surface),
                        object : CameraCaptureSession.StateCallback() {
                            override fun onConfigureFailed(session: CameraCaptureSession) {
                                errorFinish(true, R.string.tips_take_camera_error, "onConfigureFailed")
                            }

                            override fun onConfigured(session: CameraCaptureSession) {
                                // The device may have been closed while the session was still
                                // being configured; in that case the session is not kept and no
                                // preview starts.
                                if (null == cameraDevice) {
                                    return
                                }
                                captureSession = session//获取 CameraCaptureSession的实例对象
                                try {
                                    //设置连续自动对焦模式
                                    previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_MODE,
                                            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                                    previewRequestBuilder?.set(CaptureRequest.CONTROL_AE_MODE,
                                            CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
                                    //发送预览请求
                                    previewRequest = previewRequestBuilder?.build()
                                    previewRequest?.apply {
                                        // The repeating preview runs on the background thread that
                                        // also delivers the device callbacks.
                                        captureSession?.setRepeatingRequest(this, null, backgroundHandler)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    errorFinish(true, R.string.tips_take_camera_error, "useCamera2:$useCamera2 ${e.message}")
                                }
                            }
                        }, backgroundHandler)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(true, R.string.tips_take_camera_error, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    /*****************************************************************************************************************************
     * Camera2 - 第三步：设置自动对焦 && 开始拍照 && 自动回终点 --> captureCameraPicture
     *****************************************************************************************************************************/
    private fun captureCamera2Picture() {
        try {
            // Returns quietly when the device has already been closed.
            val captureBuilder = cameraDevice?.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE) ?: return
            imageReader?.surface?.let { captureBuilder.addTarget(it) }
            //设置连续自动对焦模式
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
            //设置自动曝光
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
            //获取设备方向
            val rotation = activity?.windowManager?.defaultDisplay?.rotation
            //根据设备方向计算设置照片的方向
            rotation?.apply {
                // The table is indexed by the current display rotation, so a portrait ROTATION_0
                // shot is tagged 90.
                captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, sensorOrientations.get(rotation))
            }
            // The preview pauses for the still capture, and onCaptureCompleted restores it through
            // requestCamera2Focus; the image itself reaches imageAvailableListener, not this
            // callback.
            captureSession?.stopRepeating()
            captureSession?.capture(captureBuilder.build(),
                    object : CameraCaptureSession.CaptureCallback() {
                        override fun onCaptureCompleted(session: CameraCaptureSession,
                                                        request: CaptureRequest,
                                                        result: TotalCaptureResult) {
                            requestCamera2Focus()
                        }
                    },
                    null)
        } catch (e: Exception) {
            e.printStackTrace()
            // Capture failures keep the page open and show a retry message instead of the general
            // camera error.
            errorFinish(false, R.string.tips_take_camera_fail_retry, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    /**
     * 拍照完成后取消对焦触发，恢复预览请求
     */
    private fun requestCamera2Focus() {
        // Restores the preview after a shot. What is sent is the previewRequest object built in
        // onConfigured, now running on the calling thread's looper rather than backgroundHandler.
        try {
            previewRequestBuilder?.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL)
            previewRequestBuilder?.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH)
            previewRequest?.apply {
                captureSession?.setRepeatingRequest(this, null, null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Unlike a capture failure, an error while resuming the preview ends the page.
            errorFinish(true, 2132017709, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    private fun captureCameraPicture() {
        try {
            // The bytes are handed to the converter, then the preview is restarted, because the
            // legacy camera stops its preview after takePicture.
            val pictureCallback = Camera.PictureCallback { bytes, camera ->
                saveCameraPic(bytes)
                this.camera?.startPreview()
            }
            camera?.takePicture(null, null, pictureCallback)
        } catch (e: Exception) {
            e.printStackTrace()
            errorFinish(false, R.string.tips_take_camera_fail_retry, "useCamera2:$useCamera2 ${e.message}")
        }
    }

    /**
     * Any id other than "0" becomes "0", so the toggle always ends up on one of the two ids.
     */
    private fun changeCameraId() {
        cameraId = if (cameraId == "0") {
            "1"
        } else {
            "0"
        }
    }

    /*****************************************************************************************************************************
     * Camera2 - 第四步：拍照后回调 - saveCamera2Pic
     *****************************************************************************************************************************/
    private val surfaceTextureListener = object : SurfaceTextureListener {
        // Only availability is handled; size changes are ignored, so a new texture size does not
        // reconfigure the camera.
        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }

        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            // Returning true lets the TextureView release the SurfaceTexture itself once it is
            // destroyed.
            return true
        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            initCamera(width, height)
        }
    }

    /**
     * Each image the reader reports starts a new conversion, and that conversion disposes the
     * previous one.
     */
    private val imageAvailableListener = ImageReader.OnImageAvailableListener { reader ->
        saveCamera2Pic(reader)
    }

    /**
     * 将拍摄的图像转换为Bitmap并回调
     */
    private fun saveCamera2Pic(reader: ImageReader) {
        // Disposing first keeps only the newest conversion alive, so two quick shots give one
        // result. The reader is read on the io thread, and the finally block closes the image so
        // the two-slot reader keeps accepting captures.
        dispose()
        disposable = Observable.create<Bitmap> {
            var image: Image? = null
            try {
                image = reader.acquireLatestImage()
                val w = image.width
                val h = image.height
                val nv21 = ImageBytes.instance.getDataFromImage(image, 2)
                val builder = BitmapOptions.Builder()
                builder.decodeBitmapMethod = 8
                builder.nv21Bitmap = Nv21Image(nv21, w, h)
                // Camera "0" gets the default rotation; any other id is rotated by -90 and
                // mirrored.
                if (cameraId == "0") {
                    builder.rotateBitmap = RotateBitmap()
                } else {
                    builder.rotateBitmap = RotateBitmap(-90f)
                    builder.rotateMirrorBitmap = MirrorBitmap()
                }
                val bitmap = ViewScreenshot.compressBitmap(this@CameraPreView.context, builder.build())
                if (bitmap != null) {
                    // checkDisposed is checked before every emit, so no Bitmap or error is emitted
                    // once the page is gone or the subscription was disposed.
                    if (!checkDisposed(it)) {
                        it.onNext(bitmap)
                        it.onComplete()
                    }
                } else {
                    if (!checkDisposed(it)) {
                        it.onError(Throwable("useCamera2:$useCamera2 rotateBitmap is null"))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (!checkDisposed(it)) {
                    it.onError(Throwable("useCamera2:$useCamera2 ${e.message}"))
                }
            } finally {
                image?.close()
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmap ->
            takeCallback?.onTakeSuccess(bitmap)
        }, { t ->
            errorFinish(false, R.string.tips_take_camera_fail_retry, "useCamera2:$useCamera2 ${t.message}")
        })
    }

    /**
     * Converts the legacy camera's picture bytes with the same Rx pipeline, default rotation and
     * no mirroring for either camera.
     */
    private fun saveCameraPic(bytes: ByteArray?) {
        dispose()
        disposable = Observable.create<Bitmap> {
            try {
                // The success path returns from inside apply, so only a null byte array reaches
                // the error emitted below.
                bytes?.apply {
                    val builder = BitmapOptions.Builder()
                    builder.decodeByteArray = this
                    builder.decodeBitmapMethod = 2
                    builder.rotateBitmap = RotateBitmap()
                    val bitmap = ViewScreenshot.compressBitmap(context, builder.build())
                    if (!checkDisposed(it)) {
                        if (bitmap == null) {
                            it.onError(Throwable("useCamera2:$useCamera2 rotateBitmap is null"))
                            // return@create leaves the emitter lambda only, and the subscription
                            // then ends through onError.
                            return@create
                        }
                        it.onNext(bitmap)
                        it.onComplete()
                    } else {
                        return@create
                    }
                    return@create
                }
                if (!checkDisposed(it)) {
                    it.onError(Throwable("useCamera2:$useCamera2 bytes is null"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (!checkDisposed(it)) {
                    it.onError(Throwable("useCamera2:$useCamera2 ${e.message}"))
                }
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ bitmap ->
            takeCallback?.onTakeSuccess(bitmap)
        }, { t ->
            errorFinish(false, R.string.tips_take_camera_fail_retry, "useCamera2:$useCamera2 ${t.message}")
        })
    }

    /**
     * Returns true when activity is null or the emitter's subscription is disposed.
     */
    private fun checkDisposed(emitter: ObservableEmitter<Bitmap>): Boolean {
        //页面已释放，取消请求
        if (activity.isNull()) {
            return true
        }
        //订阅已取消，取消请求
        if (emitter.isDisposed) {
            return true
        }
        return false
    }

    /*****************************************************************************************************************************
     * Camera2 - 设置和线程相关
     *****************************************************************************************************************************/
    private fun startBackgroundThreadCamera2() {
        // Only the Camera2 path uses a background thread; the legacy camera calls run on the
        // caller's thread.
        if (useCamera2) {
            backgroundThread = HandlerThread("CameraBackground")
            backgroundThread?.start()
            backgroundHandler = backgroundThread?.looper?.let { Handler(it) }
        }
    }

    private fun stopBackgroundThreadCamera2() {
        if (useCamera2) {
            // quitSafely lets already queued callbacks finish, and join blocks until the thread
            // ends; the fields are cleared only if the join was not interrupted.
            backgroundThread?.quitSafely()
            try {
                backgroundThread?.join()
                backgroundThread = null
                backgroundHandler = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 设置宽高比
     */
    private fun setAspectRatio(width: Int, height: Int) {
        // Stores the ratio that onMeasure keeps and asks for a new layout so it takes effect.
        aspectWidth = width
        aspectHeight = height
        //请求重新布局
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        if (0 == aspectWidth || 0 == aspectHeight) {
            setMeasuredDimension(width, height)
        } else {
            // With a 1080x1920 spec and a 3024:4032 ratio, 1080 is less than 1920*3024/4032 =
            // 1440, so the view is measured 1080 wide and 1080*4032/3024 = 1440 tall. Integer
            // division rounds the computed side down.
            if (width < height * aspectWidth / aspectHeight) {
                // 以宽为准，计算高
                setMeasuredDimension(width, width * aspectHeight / aspectWidth)
            } else {
                // 以高为准，计算宽
                setMeasuredDimension(height * aspectWidth / aspectHeight, height)
            }
        }
    }
}
