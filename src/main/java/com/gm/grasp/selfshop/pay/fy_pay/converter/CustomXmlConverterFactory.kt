/*
 * Gives Retrofit an XML body converter for payment replies wrapped in YzfHttpModel, chosen by the
 * model's type argument, and returns null for every other type so Retrofit asks the next
 * registered factory.
 */
package com.gm.grasp.selfshop.pay.fy_pay.converter

import com.gm.grasp.selfshop.pay.fy_pay.model.PayResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.QueryResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.RefundResponseData
import com.gm.grasp.selfshop.pay.fy_pay.model.YzfHttpModel
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Picks the XML converter for YzfHttpModel<PayResponseData>, <RefundResponseData> or
 * <QueryResponseData>; other types are left to the next factory.
 */
class CustomXmlConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // A raw YzfHttpModel or another generic class is declined. For
        // YzfHttpModel<PayResponseData>, the raw type matches and the first type argument selects
        // PayResponseBodyConverter.
        if (type !is ParameterizedType || type.rawType != YzfHttpModel::class.java) return null
        return when (type.actualTypeArguments[0]) {
            PayResponseData::class.java -> PayResponseBodyConverter()
            RefundResponseData::class.java -> RefundResponseBodyConverter()
            QueryResponseData::class.java -> QueryResponseBodyConverter()
            else -> null
        }
    }

    companion object {
        fun create() = CustomXmlConverterFactory()
    }
}
