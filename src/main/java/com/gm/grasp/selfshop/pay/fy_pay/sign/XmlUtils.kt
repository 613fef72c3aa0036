/*
 * Serializes pay, refund and query request parameters into XML strings under an <xml> root, with
 * one child element per field in a fixed order, each named like the property it holds. All three
 * functions build a dom4j document and write it through an XMLWriter declared as GBK with
 * newlines. Because the target is a StringWriter, the encoding setting shapes only the XML
 * declaration, not the characters of the returned String. The sign element is copied as given, so
 * the signature must already be set on the parameter object before these functions are called.
 */
package com.gm.grasp.selfshop.pay.fy_pay.sign

import com.gm.grasp.selfshop.pay.fy_pay.model.PayReqParam
import com.gm.grasp.selfshop.pay.fy_pay.model.QueryReqParam
import com.gm.grasp.selfshop.pay.fy_pay.model.RefundReqParam
import java.io.StringWriter
import org.dom4j.DocumentHelper
import org.dom4j.io.OutputFormat
import org.dom4j.io.XMLWriter

/**
 * Writes sixteen fixed elements, and a seventeenth only when hbFqNum is non-empty.
 */
fun payParamToXml(data: PayReqParam): String {

    val doc = DocumentHelper.createDocument()
    val rootElement = doc.addElement("xml")
    rootElement.addElement("version").addText(data.version)
    rootElement.addElement("ins_cd").addText(data.ins_cd)
    rootElement.addElement("mchnt_cd").addText(data.mchnt_cd)
    rootElement.addElement("term_id").addText(data.term_id)
    rootElement.addElement("random_str").addText(data.random_str)
    rootElement.addElement("sign").addText(data.sign)
    rootElement.addElement("order_type").addText(data.order_type)
    rootElement.addElement("goods_des").addText(data.goods_des)
    rootElement.addElement("mchnt_order_no").addText(data.mchnt_order_no)
    rootElement.addElement("order_amt").addText(data.order_amt)
    rootElement.addElement("term_ip").addText(data.term_ip)
    rootElement.addElement("txn_begin_ts").addText(data.txn_begin_ts)
    rootElement.addElement("auth_code").addText(data.auth_code)
    rootElement.addElement("reserved_fy_term_id").addText(data.reserved_fy_term_id)
    rootElement.addElement("reserved_terminal_info").addText(data.reserved_terminal_info)
    rootElement.addElement("addn_inf").addText(data.addn_inf)
    // With an empty hbFqNum the reserved_ali_extend_params element is left out entirely rather
    // than sent empty.
    if (data.reserved_ali_extend_params.hbFqNum.isNotEmpty()) {
        // Only hb_fq_num varies; every other value in this JSON is fixed text. hbFqNum is inserted
        // without escaping, so it must not contain quote characters.
        rootElement.addElement("reserved_ali_extend_params").addText(
            "{\"dynamic_token_out_biz_no\":\"28710011314310302\",\"hb_fq_num\":\"${data.reserved_ali_extend_params.hbFqNum}\",\"industry_reflux_info\":{\"scene_code\":\"metro_tradeorder\",\"channel\":\"xxxx\",\"scene_data\":{\"asset_name\":\"ALIPAY\"}}}"
        )
    }

    // The same output settings appear in all three functions, so a change here must be mirrored in
    // the others to keep the request formats consistent.
    val format = OutputFormat()
    format.encoding = "GBK"
    format.setNewlines(true)
    val out = StringWriter()
    val writer = XMLWriter(out, format)
    writer.write(doc)
    writer.close()
    return out.toString()
}


/**
 * Uses the same header as the pay XML, followed by refund_order_no, mchnt_order_no and the two
 * amounts; with no optional elements the output always has eleven children.
 */
fun refundParamToXml(data: RefundReqParam): String {

    val doc = DocumentHelper.createDocument()
    val rootElement = doc.addElement("xml")
    rootElement.addElement("version").addText(data.version)
    rootElement.addElement("ins_cd").addText(data.ins_cd)
    rootElement.addElement("mchnt_cd").addText(data.mchnt_cd)
    rootElement.addElement("term_id").addText(data.term_id)
    rootElement.addElement("random_str").addText(data.random_str)
    rootElement.addElement("sign").addText(data.sign)
    rootElement.addElement("order_type").addText(data.order_type)
    rootElement.addElement("refund_order_no").addText(data.refund_order_no)
    rootElement.addElement("mchnt_order_no").addText(data.mchnt_order_no)
    // The amounts go through string templates, so their text is whatever toString gives for their
    // declared type, while the other fields are passed to addText directly.
    rootElement.addElement("total_amt").addText("${data.total_amt}")
    rootElement.addElement("refund_amt").addText("${data.refund_amt}")

    val format = OutputFormat()
    format.encoding = "GBK"
    format.setNewlines(true)
    val out = StringWriter()
    val writer = XMLWriter(out, format)
    writer.write(doc)
    writer.close()
    return out.toString()
}


/**
 * Emits only eight elements: the six header fields plus order_type and mchnt_order_no.
 */
fun queryParamToXml(data: QueryReqParam): String {

    val doc = DocumentHelper.createDocument()
    val rootElement = doc.addElement("xml")
    rootElement.addElement("version").addText(data.version)
    rootElement.addElement("ins_cd").addText(data.ins_cd)
    rootElement.addElement("mchnt_cd").addText(data.mchnt_cd)
    rootElement.addElement("term_id").addText(data.term_id)
    rootElement.addElement("random_str").addText(data.random_str)
    rootElement.addElement("sign").addText(data.sign)
    rootElement.addElement("order_type").addText(data.order_type)
    rootElement.addElement("mchnt_order_no").addText(data.mchnt_order_no)

    val format = OutputFormat()
    format.encoding = "GBK"
    format.setNewlines(true)
    val out = StringWriter()
    val writer = XMLWriter(out, format)
    writer.write(doc)
    writer.close()
    return out.toString()
}
