package com.pelrotra.zfand.ui.home.activity;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hjq.toast.ToastUtils;
import com.pelrotra.zfand.R;
import com.pelrotra.zfand.base.BaseActivity;
import com.pelrotra.zfand.ui.WebH5Activity;
import com.pelrotra.zfand.ui.home.OnRxScanerListener;
import com.pelrotra.zfand.widget.scaner.RxVibrateTool;

/**
 * 扫一扫: 相机预览的每一帧交给 zxing 解二维码, 扫到后震动一下, 显示内容, 网址用网页打开.
 */
public class HomeScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, OnRxScanerListener {

    /**
     * 扫码类型: 相机预览
     */
    public static final String SCAN_TYPE_CAMERA = "camera";

    private SurfaceView svHomeScan;
    private TextView tvHomeScanResult;
    private Camera mCamera;
    private QRCodeReader mQRCodeReader = new QRCodeReader();

    @Override
    public int getLayoutId() {
        return R.layout.module_activity_home_scan;
    }

    @Override
    public void initView() {
        svHomeScan = findViewById(R.id.svHomeScan);
        tvHomeScanResult = findViewById(R.id.tvHomeScanResult);
        svHomeScan.getHolder().addCallback(this);
    }

    @Override
    public void initToolBar() {
        setUpCommonBackTooblBar(getString(R.string.module_home_scan_title));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera = Camera.open();
            mCamera.setPreviewDisplay(holder);
            mCamera.setPreviewCallback(this);
            mCamera.startPreview();
        } catch (Exception e) {
            //没有相机或没有相机权限
            releaseCamera();
            onFail(SCAN_TYPE_CAMERA, getString(R.string.module_home_scan_camera_fail));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * 预览帧是 NV21, 前 width*height 个字节就是亮度, 直接交给 zxing.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            onSuccess(SCAN_TYPE_CAMERA, mQRCodeReader.decode(new BinaryBitmap(new HybridBinarizer(source))));
        } catch (ReaderException e) {
            //这一帧没有二维码, 等下一帧
        }
    }

    @Override
    public void onSuccess(String type, Result result) {
        releaseCamera();
        RxVibrateTool.vibrateOnce(this, 200);
        String text = result.getText();
        tvHomeScanResult.setText(text);
        if (!TextUtils.isEmpty(text) && (text.startsWith("http://") || text.startsWith("https://"))) {
            WebH5Activity.toWebH5(text);
        }
    }

    @Override
    public void onFail(String type, String message) {
        ToastUtils.show(message);
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
