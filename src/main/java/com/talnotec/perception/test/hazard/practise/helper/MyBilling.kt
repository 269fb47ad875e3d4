/*
 * Wraps a Google Play Billing client in a singleton. init builds the client and connects, and
 * `initialized` records whether setup returned OK. purchaseForSubscriptions needs that flag before
 * it queries product details and opens the purchase flow for the first product returned. Purchase
 * results arrive on the shared listener, which acknowledges each purchased but unacknowledged
 * purchase. isPurchased queries owned in-app purchases and reports whether the one matching a
 * product id is acknowledged. init must run before any other call, because billingClient is
 * lateinit.
 */
package com.talnotec.perception.test.hazard.practise.helper

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.gson.Gson
import com.talnotec.perception.test.hazard.practise.utils.MyLog
import org.json.JSONException
import org.json.JSONObject

object MyBilling {
    private lateinit var billingClient: BillingClient
    /**
     * Stays false until the setup callback reports OK, so purchase requests made before then
     * return without doing anything.
     */
    private var initialized = false

    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            MyLog.d("MyBilling", "Purchase listener: ${billingResult.responseCode}")
            // A null list is skipped, and every entry goes through acknowledgePurchase, which
            // filters by state itself.
            purchases?.forEach { acknowledgePurchase(it) }
        }

    /**
     * The callback receives true only when setup finishes with OK. Calling init again replaces the
     * stored client with a new one.
     */
    fun init(context: Context, callback: (Boolean) -> Unit) {
        billingClient = BillingClient.newBuilder(context)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        startBillingConnection(callback)
    }

    private fun startBillingConnection(callback: (Boolean) -> Unit) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                MyLog.d("MyBilling", "-----------------------------------------")
                MyLog.d("MyBilling", billingResult.debugMessage)
                MyLog.d("MyBilling", billingResult.responseCode.toString())
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    MyLog.d("MyBilling", "OK")
                }
                // Set again on each setup result, so a later failed setup clears a previous true.
                initialized = billingResult.responseCode == BillingClient.BillingResponseCode.OK
                callback(initialized)
            }

            // Only logs: nothing here reconnects, and initialized keeps its last value.
            override fun onBillingServiceDisconnected() {
                MyLog.d("MyBilling", "Service disconnected.")
            }
        })
    }

    /**
     * The ids are queried as in-app products, and only the first detail returned is launched. For
     * ids "a" and "b" with two results, only the first detail opens a purchase flow.
     */
    fun purchaseForSubscriptions(activity: Activity, vararg productIds: String) {
        if (!initialized) return
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(productIds.toMutableList())
            .setType(BillingClient.SkuType.INAPP)
            .build()

        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            MyLog.d("MyBilling", "-----------------------------------------")
            MyLog.d(
                "MyBilling",
                "Sku BillingResult: ${billingResult.responseCode} - ${billingResult.debugMessage}"
            )
            MyLog.d(
                "MyBilling",
                "Sku List: ${skuDetailsList?.size} - ${Gson().toJson(skuDetailsList)}"
            )
            MyLog.d("MyBilling", "Sku detail : ${skuDetailsList?.firstOrNull()?.price}")
            skuDetailsList?.firstOrNull()?.let { launchPurchase(activity, it) }
        }
    }

    private fun launchPurchase(activity: Activity, skuDetails: SkuDetails) {
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        // The result code is read but not used.
        billingClient.launchBillingFlow(activity, params).responseCode
    }

    private fun acknowledgePurchase(purchase: Purchase) {
        // Pending purchases are skipped. Acknowledging matters because isPurchased reports true
        // only for acknowledged purchases.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {

            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()
            billingClient.acknowledgePurchase(params) { billingResult ->
                MyLog.d(
                    "MyBilling",
                    "acknowledgePurchase: ${purchase.orderId} - ${billingResult.responseCode}"
                )
            }

        }
    }

    fun isPurchased(productId: String, callback: (Boolean) -> Unit) {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            MyLog.d("MyBilling", "-----------------------------------------")
            MyLog.d("MyBilling", "Purchase: $productId")
            MyLog.d(
                "MyBilling",
                "Purchase BillingResult: ${billingResult.responseCode} - ${billingResult.debugMessage}"
            )
            MyLog.d("MyBilling", "Purchase List: ${purchases.size} - ${Gson().toJson(purchases)}")
            // Any response other than OK yields false.
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (purchases.isNotEmpty()) {
                        // Match the purchase by the product id stored in its original JSON
                        val purchase = purchases.firstOrNull {
                            // The product id is read from the purchase's raw JSON rather than from
                            // a typed field.
                            createJsonObject(it.originalJson).getString("productId") == productId
                        }
                        // Returns false when no purchase matches or the match is not yet
                        // acknowledged. For example, a purchase still waiting for acknowledgement
                        // reports false.
                        callback.invoke(purchase?.isAcknowledged ?: false)
                    } else {
                        callback.invoke(false)
                    }
                }
                else -> callback.invoke(false)
            }
        }

    }

    /**
     * If parsing fails, this returns an empty JSONObject instead of throwing.
     */
    private fun createJsonObject(originalJson: String) = try {
        JSONObject(originalJson)
    } catch (e: JSONException) {
        JSONObject()
    }
}
