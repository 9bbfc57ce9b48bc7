/*
 * Runs a camera barcode scan and hands the first decoded text back to the caller as the activity
 * result. onCreate inflates the layout and starts continuous decoding, whose callback finishes
 * with RESULT_OK; the close button finishes with RESULT_CANCELED instead. onResume and onPause
 * start and stop the scanner with the screen's lifecycle.
 */
package dalvirex.wewe.ui.auth.fragment.qr

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle

import com.google.zxing.ResultPoint
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView

import dalvirex.wewe.databinding.ActivityQrScanBinding

class CustomScannerActivity : Activity() {

    private var barcodeScannerView: DecoratedBarcodeView? = null
    private lateinit var binding: ActivityQrScanBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        barcodeScannerView = binding.barcodeScannerView
        // Must come after the assignment above, because initBarCodeView returns early while the
        // view is still null.
        initBarCodeView(this)

        binding.btnClose.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private val callback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {
            // Results without text are ignored, so scanning keeps running until one has text.
            if (result.text != null) {
                // The text goes into the activity's own launching intent, which is then returned
                // as the result data.
                intent.putExtra(Intents.Scan.RESULT, result.text)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {

        }
    }

    private fun initBarCodeView(activity: CustomScannerActivity) {
        val v = activity.barcodeScannerView ?: return
        v.decodeContinuous(callback)

        // Makes the view a square as wide as the whole device screen; for example, 1080 px wide
        // gives 1080 x 1080.
        val width = Resources.getSystem().displayMetrics.widthPixels
        val layoutParams = v.layoutParams
        layoutParams.width = width
        layoutParams.height = width
        v.layoutParams = layoutParams

        barcodeScannerView?.setStatusText(null) // remove status text
    }

    override fun onPause() {
        super.onPause()
        barcodeScannerView?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        barcodeScannerView?.pause()
    }

    override fun onResume() {
        super.onResume()
        barcodeScannerView?.resume()
    }
}
