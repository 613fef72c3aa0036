/*
 * Serves as a Retrofit converter that turns the body of a refund call into a YzfHttpModel holding
 * RefundResponseData. It uses the same decode, parse and copy steps as the pay and query
 * converters. It logs through android.util.Log rather than BuglyLog, so the raw response goes to
 * logcat at error level on every call.
 */
package com.gm.grasp.selfshop.pay.fy_pay.converter

import android.util.Log
import com.gm.grasp.selfshop.pay.fy_pay.model.RefundResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.YzfHttpModel
import okhttp3.ResponseBody
import org.dom4j.io.SAXReader
import retrofit2.Converter
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder

class RefundResponseBodyConverter : Converter<ResponseBody, YzfHttpModel<RefundResponseData>> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): YzfHttpModel<RefundResponseData> {
        val yzfHttpModel = YzfHttpModel<RefundResponseData>()
        try {
            // Decoding happens before parsing. A body with a malformed percent escape makes decode
            // throw IllegalArgumentException, which also ends in the fallback code.
            val responseStr = URLDecoder.decode(value.string(), "GBK")
            Log.e("HR", "convert: $responseStr")
            // external entities are not resolved
            val reader = SAXReader()
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false)
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            val doc = reader.read(StringReader(responseStr))
            val node = doc.rootElement
            yzfHttpModel.resultCode = node.element("result_code")?.textTrim ?: ""
            yzfHttpModel.resultMsg = node.element("result_msg")?.textTrim ?: ""
            yzfHttpModel.insCd = node.element("ins_cd")?.textTrim ?: ""
            yzfHttpModel.mchntCd = node.element("mchnt_cd")?.textTrim ?: ""
            yzfHttpModel.termId = node.element("term_id")?.textTrim ?: ""
            yzfHttpModel.randomStr = node.element("random_str")?.textTrim ?: ""
            yzfHttpModel.sign = node.element("sign")?.textTrim ?: ""

            yzfHttpModel.respData = RefundResponseData()
            // respData is assigned just above, so the safe call always runs this block. Its fields
            // become empty strings when their elements are absent.
            yzfHttpModel.respData?.apply {
                order_type = node.element("order_type")?.textTrim ?: ""
                mchnt_order_no = node.element("mchnt_order_no")?.textTrim ?: ""
                refund_order_no = node.element("refund_order_no")?.textTrim ?: ""
                transaction_id = node.element("transaction_id")?.textTrim ?: ""
                refund_id = node.element("refund_id")?.textTrim ?: ""
                reserved_fy_settle_dt = node.element("reserved_fy_settle_dt")?.textTrim ?: ""
                reserved_refund_amt = node.element("reserved_refund_amt")?.textTrim ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If the catch runs before any field was read, the model returns with resultCode "-1"
            // and the generic parse-error message. This method never assigns respData in that
            // case.
            if (yzfHttpModel.resultCode.isEmpty()) {
                yzfHttpModel.resultCode = "-1"
            }
            if (yzfHttpModel.resultMsg.isEmpty()) {
                yzfHttpModel.resultMsg = "支付接口数据解析错误"
            }
        } finally {
            value.close()
        }
        return yzfHttpModel
    }
}
