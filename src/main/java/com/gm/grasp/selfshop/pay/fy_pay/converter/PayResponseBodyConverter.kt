/*
 * Serves as a Retrofit converter that turns the body of a pay call into a YzfHttpModel holding
 * PayResponseData. The body is URL-decoded as GBK and parsed as XML with dom4j. Each known child
 * of the root element is then copied as trimmed text, and a missing element becomes an empty
 * string. A failure never propagates: the partly filled model comes back with a fallback code and
 * message, so callers must check resultCode.
 */
package com.gm.grasp.selfshop.pay.fy_pay.converter

import com.gm.grasp.selfshop.pay.fy_pay.model.PayResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.YzfHttpModel
import com.tencent.bugly.crashreport.BuglyLog
import okhttp3.ResponseBody
import org.dom4j.io.SAXReader
import retrofit2.Converter
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder

class PayResponseBodyConverter : Converter<ResponseBody, YzfHttpModel<PayResponseData>> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): YzfHttpModel<PayResponseData> {
        val yzfHttpModel = YzfHttpModel<PayResponseData>()
        try {
            // value.string() reads the whole body at once. Decoding then turns percent escapes and
            // '+' into GBK characters, so a literal '+' in the XML text would become a space.
            val responseStr = URLDecoder.decode(value.string(), "GBK")
            BuglyLog.d("PayConverter", "convert: $responseStr")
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

            yzfHttpModel.respData = PayResponseData()
            yzfHttpModel.respData?.apply {
                // The same result_code and result_msg elements feed both the envelope above and
                // this payload, so the two copies always match.
                resultCode = node.element("result_code")?.textTrim ?: ""
                resultMsg = node.element("result_msg")?.textTrim ?: ""
                order_type = node.element("order_type")?.textTrim ?: ""
                total_amount = node.element("total_amount")?.textTrim ?: ""
                transaction_id = node.element("transaction_id")?.textTrim ?: ""
                reserved_fy_order_no = node.element("reserved_fy_order_no")?.textTrim ?: ""
                reserved_mchnt_order_no = node.element("reserved_mchnt_order_no")?.textTrim ?: ""
                reserved_fy_settle_dt = node.element("reserved_fy_settle_dt")?.textTrim ?: ""
                reserved_fy_trace_no = node.element("reserved_fy_trace_no")?.textTrim ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This only fills blanks, so a code read before the failure is kept. If parsing fails
            // at reader.read, nothing has been set yet, and the result is "-1" with the generic
            // parse-error message.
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
