/*
 * Serves as a Retrofit converter that turns the body of an order-query call into a YzfHttpModel
 * holding QueryResponseData. It follows the same steps as the pay converter: GBK URL-decoding,
 * dom4j parsing with external entities off, and copying trimmed element text, with empty strings
 * for missing elements. It returns the model instead of throwing when anything fails.
 */
package com.gm.grasp.selfshop.pay.fy_pay.converter

import com.gm.grasp.selfshop.pay.fy_pay.model.QueryResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.YzfHttpModel
import com.tencent.bugly.crashreport.BuglyLog
import okhttp3.ResponseBody
import org.dom4j.io.SAXReader
import retrofit2.Converter
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder

class QueryResponseBodyConverter : Converter<ResponseBody, YzfHttpModel<QueryResponseData>> {
    @Throws(IOException::class)
    override fun convert(value: ResponseBody): YzfHttpModel<QueryResponseData> {
        val yzfHttpModel = YzfHttpModel<QueryResponseData>()
        try {
            val responseStr = URLDecoder.decode(value.string(), "GBK")
            BuglyLog.d("QueryConverter", "convert: $responseStr")
            // external entities are not resolved
            val reader = SAXReader()
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false)
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            // reader.read throws a DocumentException on malformed XML. The catch below turns that
            // into resultCode "-1".
            val doc = reader.read(StringReader(responseStr))
            val node = doc.rootElement
            // Envelope and payload fields are all read as direct children of the root, so values
            // nested deeper are not picked up.
            yzfHttpModel.resultCode = node.element("result_code")?.textTrim ?: ""
            yzfHttpModel.resultMsg = node.element("result_msg")?.textTrim ?: ""
            yzfHttpModel.insCd = node.element("ins_cd")?.textTrim ?: ""
            yzfHttpModel.mchntCd = node.element("mchnt_cd")?.textTrim ?: ""
            yzfHttpModel.termId = node.element("term_id")?.textTrim ?: ""
            yzfHttpModel.randomStr = node.element("random_str")?.textTrim ?: ""
            yzfHttpModel.sign = node.element("sign")?.textTrim ?: ""

            yzfHttpModel.respData = QueryResponseData()
            // Unlike the pay payload, this one carries no result code or message of its own.
            // Callers read those from the envelope.
            yzfHttpModel.respData?.apply {
                order_type = node.element("order_type")?.textTrim ?: ""
                trans_stat = node.element("trans_stat")?.textTrim ?: ""
                order_amt = node.element("order_amt")?.textTrim ?: ""
                transaction_id = node.element("transaction_id")?.textTrim ?: ""
                mchnt_order_no = node.element("mchnt_order_no")?.textTrim ?: ""
                reserved_txn_fin_ts = node.element("reserved_txn_fin_ts")?.textTrim ?: ""
                reserved_fy_settle_dt = node.element("reserved_fy_settle_dt")?.textTrim ?: ""
                reserved_fy_trace_no = node.element("reserved_fy_trace_no")?.textTrim ?: ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (yzfHttpModel.resultCode.isEmpty()) {
                yzfHttpModel.resultCode = "-1"
            }
            if (yzfHttpModel.resultMsg.isEmpty()) {
                yzfHttpModel.resultMsg = "支付接口数据解析错误"
            }
        } finally {
            // Closing in finally releases the body whether parsing succeeded or failed. By this
            // point value.string() has already consumed the stream.
            value.close()
        }
        return yzfHttpModel
    }
}
