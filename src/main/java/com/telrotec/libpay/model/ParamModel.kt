package com.telrotec.libpay.model

/**
 * Request fields of a query (e.g. business_id, out_trade_no), sent as one JSON object and signed.
 */
class ParamModel<K, V> : HashMap<K, V>()
