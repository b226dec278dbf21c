/*
 * Shows the purchase screen for removing ads. On creation it binds a c_2 billing client to the
 * Play Store billing service, asks for purchases of type "inapp", wires a buy button that looks up
 * the product "remove_ads_videoringtone" and launches its purchase flow, and adds a clickable
 * policy link. Results that carry a purchase list arrive in s, which acknowledges unacknowledged
 * purchases and, for an owned product, stores a preference flag and returns to MainActivity. The
 * billingClient and preferenceHelper fields are set in onCreate and read later by the button
 * listener and by s, so onCreate must run before either can work.
 */
package fenratec.video.ringtone.oncaller.screen.montage.llc;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import b4.b_2;
import b4.i_2;
import b4.s_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import androidx.appcompat.app.AppCompatActivity;

import g1.e_2;
import g1.f_2;
import g1.g_2;
import g1.j_2;
import g1.k_2;
import g1.l_2;
import g1.m;
import g1.n_2;
import g1.o_2;
import g1.r_2;
import g1.u_2;
import g1.v_2;
import g1.w_2;
import g1.x;

import j5.c0_2;

import k7.BillingCallback;

import utils.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * The activity is passed to the c_2 constructor as its j_2 and to every BillingCallback, and s is
 * its handler for a result with a purchase list.
 */
@SuppressLint("NewApi")
public class Fenratec_Activity_Purchase extends AppCompatActivity implements j_2 {

    /**
     * Kept as a field so the clickable span can be attached after the layout is inflated.
     */
    public TextView termsText;
    /**
     * Created once in onCreate; the buy button and s read this field at click or callback time, so
     * they use the instance built there.
     */
    public g1.c_2 billingClient;
    /**
     * Supplies the editor that s uses to store the ad-removal flag.
     */
    public AppSettings preferenceHelper;

    /**
     * Steps run in a fixed order: layout, preferences, billing bind, owned-purchase query, button
     * wiring, then the terms link; the query runs right after the bind call, so if u() is still
     * false at that point its listener gets b_2.i.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoble_purchase_screen);
        // Must exist before the buy button or s can reach its editor.
        preferenceHelper = new AppSettings(this);

        // Connect to the billing service
        g1.c_2 client = new g1.c_2(true, this, this);
        // The same instance is kept in the field, so later steps reuse the connection started
        // here.
        billingClient = client;
        // This listener is handed to the u_2 object that is bound as the service connection.
        BillingCallback connectionListener = new BillingCallback(Fenratec_Activity_Purchase.this);
        // A successful bind breaks straight out of this labeled block, so the toast at its end
        // runs only when no bind was attempted or the bind failed.
        connect:
        {
            // When u() is already true, no new bind is made and only a log line is written.
            if (!client.u()) {
                // State 1 is the value set just below while binding, so a second call during the
                // same bind logs instead of starting another.
                if (client.e == 1) {
                    i_2.f("BillingClient", "Client is already in the process of connecting to billing service.");
                } else if (client.e != 3) {
                    // Set before binding so a re-entrant call sees 1 and does not bind twice.
                    client.e = 1;
                    w_2 receiverManager = client.h;
                    // One filter covers both the purchase-update and the alternative-billing
                    // broadcast actions.
                    IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                    filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
                    x receiver = (x) receiverManager.b;
                    Context receiverContext = (Context) receiverManager.a;
                    // The b flag makes sure the receiver is registered at most once, even when
                    // setup is retried after a failure.
                    if (!receiver.b) {
                        receiverContext.registerReceiver((x) receiver.c.b, filter);
                        receiver.b = true;
                    }
                    i_2.e("BillingClient", "Starting in-app billing setup.");
                    // The connection object is stored on the client before bindService, which
                    // takes it as its ServiceConnection argument.
                    client.k = new u_2(client, connectionListener);
                    // The implicit bind intent is limited to the Play Store package and only
                    // serves to resolve the concrete service component.
                    Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                    serviceIntent.setPackage("com.android.vending");
                    // Only the first resolved service is considered; a null or empty result falls
                    // through to the failure path that resets the state to 0.
                    List<ResolveInfo> services = client.i.getPackageManager().queryIntentServices(serviceIntent, 0);
                    if (services != null && !services.isEmpty()) {
                        ServiceInfo serviceInfo = services.get(0).serviceInfo;
                        if (serviceInfo != null) {
                            String packageName = serviceInfo.packageName;
                            String className = serviceInfo.name;
                            // Both checks must pass: a service from another package, or one with
                            // no class name, is refused with a log line and the state is reset.
                            if ("com.android.vending".equals(packageName) && className != null) {
                                ComponentName componentName = new ComponentName(packageName, className);
                                // A copy with an explicit component is bound, and it carries the
                                // version string f under "playBillingLibraryVersion".
                                Intent bindIntent = new Intent(serviceIntent);
                                bindIntent.setComponent(componentName);
                                bindIntent.putExtra("playBillingLibraryVersion", client.f);
                                // On true the labeled block is left at once, which keeps state 1
                                // and skips both the reset below and the toast.
                                if (client.i.bindService(bindIntent, client.k, 1)) {
                                    i_2.e("BillingClient", "Service was bonded successfully.");
                                    break connect;
                                }
                                i_2.f("BillingClient", "Connection to Billing service is blocked.");
                            } else {
                                i_2.f("BillingClient", "The device doesn't have valid Play Store.");
                            }
                        }
                    }
                    // Resetting to 0 lets a later call retry the bind instead of logging that a
                    // connection is already in progress.
                    client.e = 0;
                    i_2.e("BillingClient", "Billing service unavailable on device.");
                } else {
                    i_2.f("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                }
            } else {
                i_2.e("BillingClient", "Service connection is valid. No need to re-initialize.");
            }
            Toast.makeText(this, "Setup Purchased", Toast.LENGTH_LONG).show();
        }

        // Query the in-app purchases the user already owns
        g1.c_2 queryClient = billingClient;
        // A separate BillingCallback receives the outcome of the "inapp" purchase query.
        BillingCallback purchasesListener = new BillingCallback(Fenratec_Activity_Purchase.this);
        // If u() is false the query is never sent and the listener is called directly with b_2.i.
        if (queryClient.u()) {
            if (!TextUtils.isEmpty("inapp")) {
                // x is given the r_2 task in mode 0, the limit 30000 and an o_2 fallback; a null
                // return means nothing was scheduled, so w() is called and the listener still gets
                // b_2.i.
                if (queryClient.x(new r_2(queryClient, "inapp", purchasesListener, 0), 30000L, new o_2(0, purchasesListener), queryClient.v()) == null) {
                    queryClient.w();
                    purchasesListener.b(b_2.i);
                }
            } else {
                i_2.f("BillingClient", "Please provide a valid product type.");
                purchasesListener.b(b_2.i);
            }
        } else {
            purchasesListener.b(b_2.i);
        }

        // Closing opens MainActivity and finishes this screen, which takes it off the back stack.
        this.findViewById(R.id.img_close_activity).setOnClickListener(view -> {
            this.startActivity(new Intent(this, MainActivity.class));
            finish();
        });

        // Each tap builds a fresh product-details query for one product and runs it on the shared
        // client; the purchase flow starts from the details callback below.
        this.findViewById(R.id.buy_now).setOnClickListener(v -> {
            g1.c_2 buyClient = billingClient;
            k_2.a_2 builder = new k_2.a_2();
            k_2.b_2.a_2 productBuilder = new k_2.b_2.a_2();
            // Field a holds the product id and b its type; the type check below reads b.
            productBuilder.a = "remove_ads_videoringtone";
            productBuilder.b = "inapp";
            // The one product is wrapped in a c0_2 list, and an empty list is rejected before the
            // query is built.
            c0_2 productList = j5.o_2.o(new k_2.b_2(productBuilder));
            if (productList == null || productList.isEmpty()) {
                throw new IllegalArgumentException("Product list cannot be empty.");
            }
            // Collects the distinct product types, ignoring "play_pass_subs"; the single "inapp"
            // product gives a set of size 1 and passes, while mixing "inapp" and "subs" would
            // throw.
            HashSet productTypes = new HashSet<>();
            j5.a_2 productIterator = productList.listIterator(0);
            while (productIterator.hasNext()) {
                k_2.b_2 product = (k_2.b_2) productIterator.next();
                if (!"play_pass_subs".equals(product.b)) {
                    productTypes.add(product.b);
                }
            }
            if (productTypes.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            }
            // The checked list is copied into builder.a through s_2.j, and the k_2 built from the
            // builder is what the query task receives.
            builder.a = s_2.j(productList);
            k_2 queryParams = new k_2(builder);

            // Receives the list of product details that was found; an empty list, which every
            // fallback below passes, skips the loop, so no purchase flow starts.
            g1.h_2 productDetailsResponseListener = new g1.h_2() {
                public final void a(ArrayList productDetailsList) {
                    for (g_2 productDetails : (ArrayList<g_2>) productDetailsList) {
                        // Only an entry whose c equals the product id starts the flow; all other
                        // entries are ignored.
                        if ("remove_ads_videoringtone".equals(productDetails.c)) {
                            Fenratec_Activity_Purchase activity = Fenratec_Activity_Purchase.this;
                            g1.c_2 client = activity.billingClient;

                            // Build the purchase flow parameters for the product
                            e_2.a_2.a_3 detailsParamsBuilder = new e_2.a_2.a_3();
                            detailsParamsBuilder.a = productDetails;
                            // The offer token is read from a() when a() is present; otherwise b
                            // stays null and the check below throws NullPointerException.
                            if (productDetails.a() != null) {
                                detailsParamsBuilder.b = productDetails.a().a;
                            }
                            if (detailsParamsBuilder.a == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            if (detailsParamsBuilder.b == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                            }
                            // The single params entry is wrapped in a list so the checks below can
                            // compare every entry with the first.
                            c0_2 detailsParamsList = j5.o_2.o(new e_2.a_2(detailsParamsBuilder));
                            ArrayList paramsList = new ArrayList<>(detailsParamsList);
                            boolean hasParams = !paramsList.isEmpty();
                            if (!hasParams) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            e_2.a_2 firstParams = (e_2.a_2) paramsList.get(0);
                            // Every entry must be non-null, and each entry after the first must
                            // have the first's type d unless its type is "play_pass_subs"; with
                            // one entry only the null check applies.
                            for (int i = 0; i < paramsList.size(); i++) {
                                e_2.a_2 params = (e_2.a_2) paramsList.get(i);
                                if (params == null) {
                                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                }
                                if (i != 0) {
                                    g_2 details = params.a;
                                    if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                                        throw new IllegalArgumentException("All products should have same ProductType.");
                                    }
                                }
                            }
                            // The package name comes from the first product's JSON b; optString
                            // gives an empty string when the key is absent, so products that all
                            // lack it compare equal.
                            String packageName = firstParams.a.b.optString("packageName");
                            for (e_2.a_2 params : (ArrayList<e_2.a_2>) paramsList) {
                                // The package check is skipped when the first product or the
                                // current one has type "play_pass_subs".
                                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                        && !packageName.equals(params.a.b.optString("packageName"))) {
                                    throw new IllegalArgumentException("All products must have the same package name.");
                                }
                            }
                            e_2 flowParams = new e_2();
                            // a is true only when the first product's JSON carries a non-empty
                            // packageName, and that alone later makes hasExtraParams true.
                            flowParams.a = hasParams && !((e_2.a_2) paramsList.get(0)).a.b.optString("packageName").isEmpty();
                            flowParams.b = null;
                            flowParams.c = null;
                            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                            boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                            if (hasOldPurchase != 0 && hasExternalTransaction) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            // A null token with mode 0 means no earlier purchase is replaced, so
                            // neither prorationMode nor oldSkuPurchaseToken is put into the bundle
                            // later.
                            e_2.b_2 updateParams = new e_2.b_2();
                            updateParams.a = null;
                            updateParams.b = 0;
                            flowParams.d = updateParams;
                            // f is an empty list, so skuDetailsList below stays empty and the
                            // bundle is built from the ProductDetails params.
                            flowParams.f = new ArrayList<>();
                            flowParams.g = false;
                            // e holds the checked params list and is the source of the product id,
                            // type and tokens for the buy request.
                            flowParams.e = s_2.j(paramsList);

                            // Launch the billing flow
                            boolean ready = client.u();
                            // Results are posted on the client's Handler g rather than returned
                            // inline.
                            Handler handler = client.g;
                            f_2 billingResult = null;
                            // Stays true unless the buy request's future returns a bundle; in that
                            // case the result has already been posted or the purchase activity has
                            // been started.
                            boolean notifyListener = true;
                            // When u() is false the flow stops with v_2.g, which is posted at the
                            // end.
                            if (!ready) {
                                billingResult = v_2.g;
                            } else {
                                ArrayList skuDetailsList = new ArrayList<>();
                                skuDetailsList.addAll(flowParams.f);
                                s_2 productParams = flowParams.e;
                                Iterator skuIterator = skuDetailsList.iterator();
                                SkuDetails skuDetails = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
                                Iterator paramsIterator = productParams.iterator();
                                e_2.a_2 firstProductParams = (e_2.a_2) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                                if (skuDetails != null) {
                                    throw null;
                                }
                                // Not null here, because the params list was required to be
                                // non-empty above.
                                g_2 firstProduct = firstProductParams.a;
                                String productId = firstProduct.c;
                                String productType = firstProduct.d;
                                boolean equals = productType.equals("subs");
                                // True as soon as any optional field is set. For example, one
                                // "inapp" product whose JSON has a packageName sets a to true, so
                                // the client must have n or the result is v_2.c.
                                boolean hasExtraParams = !(flowParams.b == null && flowParams.c == null
                                        && flowParams.d.b == 0 && !flowParams.a && !flowParams.g);
                                // The checks run in order and the first that fails picks the
                                // result: subscription support l, extra-params support n,
                                // multi-item support r, then ProductDetails support s.
                                if (equals && !client.l) {
                                    i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                                    billingResult = v_2.i;
                                } else if (hasExtraParams && !client.n) {
                                    i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    billingResult = v_2.c;
                                } else if (skuDetailsList.size() > 1 && !client.r) {
                                    i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                                    billingResult = v_2.j;
                                } else if (productParams.isEmpty() || client.s) {
                                    Callable buyIntentCallable = null;
                                    // With n true a full Bundle is built for an n_2 task;
                                    // otherwise the simpler r_2 task in mode 1 is used and no
                                    // bundle is sent.
                                    if (client.n) {
                                        boolean pendingPurchasesSupported = client.o;
                                        boolean pendingPurchasesEnabled = client.t;
                                        boolean alternativeBillingEnabled = client.u;
                                        Bundle bundle = new Bundle();
                                        // The version string f is always sent, while each optional
                                        // key below is added only when its value is set, so an
                                        // unset field leaves its key out.
                                        bundle.putString("playBillingLibraryVersion", client.f);
                                        int prorationMode = flowParams.d.b;
                                        // A mode of 0 is left out of the bundle.
                                        if (prorationMode != 0) {
                                            bundle.putInt("prorationMode", prorationMode);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.b)) {
                                            bundle.putString("accountId", flowParams.b);
                                        }
                                        if (!TextUtils.isEmpty(flowParams.c)) {
                                            bundle.putString("obfuscatedProfileId", flowParams.c);
                                        }
                                        if (flowParams.g) {
                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace",
                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty(flowParams.d.a)) {
                                            bundle.putString("oldSkuPurchaseToken", flowParams.d.a);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("originalExternalTransactionId", null);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }
                                        // enablePendingPurchases is sent only when both o and t
                                        // are true.
                                        if (pendingPurchasesSupported && pendingPurchasesEnabled) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeBillingEnabled) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }
                                        // skuDetailsList is empty as set up above, so the else
                                        // branch builds the ProductDetails lists.
                                        if (!skuDetailsList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator skuDetailsIterator = skuDetailsList.iterator();
                                            if (skuDetailsIterator.hasNext()) {
                                                skuDetailsIterator.next();
                                                throw null;
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (skuDetailsList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                if (1 < skuDetailsList.size()) {
                                                    skuDetailsList.get(1);
                                                    throw null;
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // The capacity is size minus 1 because the first
                                            // product is the main one; only the entries after it
                                            // go into additionalSkus.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParams.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParams.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            // Example with one product: offerTokens gets its
                                            // single token, skuDetailsTokens gets f if that is
                                            // non-empty, serializedDocIds gets g if that is
                                            // non-empty, and additionalSkus stays empty, so
                                            // neither additional key is written.
                                            for (int index = 0; index < productParams.size(); index++) {
                                                e_2.a_2 params = (e_2.a_2) productParams.get(index);
                                                g_2 details = params.a;
                                                if (!details.f.isEmpty()) {
                                                    skuDetailsTokens.add(details.f);
                                                }
                                                // Every offer token is added, so this list holds one
                                                // entry per product in list order.
                                                offerTokens.add(params.b);
                                                String serializedDocId = details.g;
                                                if (!TextUtils.isEmpty(serializedDocId)) {
                                                    serializedDocIds.add(serializedDocId);
                                                }
                                                if (index > 0) {
                                                    additionalSkus.add(((e_2.a_2) productParams.get(index)).a.c);
                                                    additionalSkuTypes.add(((e_2.a_2) productParams.get(index)).a.d);
                                                }
                                            }
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // SKU_OFFER_ID_TOKEN_LIST is always put in the branch
                                        // above, so a client without p stops here with v_2.k.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.p) {
                                            billingResult = v_2.k;
                                        } else {
                                            if (skuDetails != null) {
                                                throw null;
                                            }
                                            g_2 mainProduct = firstProductParams.a;
                                            boolean hasSkuPackage;
                                            // skuPackageName is set only when the main product's
                                            // JSON has a packageName, and hasSkuPackage feeds the
                                            // number chosen below.
                                            if (!TextUtils.isEmpty(mainProduct.b.optString("packageName"))) {
                                                bundle.putString("skuPackageName", mainProduct.b.optString("packageName"));
                                                hasSkuPackage = true;
                                            } else {
                                                hasSkuPackage = false;
                                            }
                                            if (!TextUtils.isEmpty(null)) {
                                                bundle.putString("accountName", null);
                                            }
                                            // The activity's own launch intent is checked for a
                                            // PROXY_PACKAGE extra; a null intent only writes a log
                                            // line.
                                            Intent intent = activity.getIntent();
                                            if (intent == null) {
                                                i_2.f("BillingClient", "Activity's intent is null.");
                                            } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                String stringExtra = intent.getStringExtra("PROXY_PACKAGE");
                                                bundle.putString("proxyPackage", stringExtra);
                                                // The proxy package's versionName is looked up; if
                                                // that package is not installed, the string "package
                                                // not found" is sent instead.
                                                try {
                                                    bundle.putString("proxyPackageVersion",
                                                            client.i.getPackageManager().getPackageInfo(stringExtra, 0).versionName);
                                                } catch (PackageManager.NameNotFoundException unused) {
                                                    bundle.putString("proxyPackageVersion", "package not found");
                                                }
                                            }
                                            // The first case that applies wins: 17 when s is true
                                            // and there are params, 15 when q is true and a sku
                                            // package name was set, 9 when o is true, else 6. With
                                            // s true and the one product the result is 17,
                                            // whatever q and o are.
                                            int apiVersion = client.s && !productParams.isEmpty() ? 17
                                                    : client.q && hasSkuPackage ? 15 : client.o ? 9 : 6;
                                            // n_2 receives the client, the chosen number, the
                                            // product id and type, the flow params and the bundle.
                                            buyIntentCallable = new n_2(client, apiVersion, productId, productType, flowParams, bundle);
                                        }
                                    } else {
                                        buyIntentCallable = new r_2(client, productId, productType, 1);
                                    }
                                    if (buyIntentCallable != null) {
                                        // The task is scheduled with a limit of 5000 and no
                                        // fallback, and the calling thread then waits up to 5000
                                        // ms for its bundle.
                                        Future future = client.x(buyIntentCallable, 5000L, null, handler);
                                        try {
                                            Bundle buyBundle = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                            // The code from i_2.a picks the branch, and the
                                            // message from i_2.d goes into the error result.
                                            int responseCode = i_2.a(buyBundle, "BillingClient");
                                            String debugMessage = i_2.d(buyBundle, "BillingClient");
                                            // A non-zero code becomes a new f_2 holding that code
                                            // and message, posted at once unless the thread's
                                            // interrupt flag is set; Thread.interrupted also
                                            // clears that flag.
                                            if (responseCode != 0) {
                                                i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                billingResult = new f_2();
                                                billingResult.a = responseCode;
                                                billingResult.b = debugMessage;
                                                if (!Thread.interrupted()) {
                                                    handler.post(new g1.q_2(client, billingResult));
                                                }
                                            } else {
                                                // On code 0 the PendingIntent stored under
                                                // BUY_INTENT is passed to ProxyBillingActivity,
                                                // which is started from this activity.
                                                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                                                buyIntent.putExtra("BUY_INTENT", (PendingIntent) buyBundle.getParcelable("BUY_INTENT"));
                                                activity.startActivity(buyIntent);
                                                billingResult = v_2.f;
                                            }
                                            // The result was already delivered or the flow was started
                                            notifyListener = false;
                                        } catch (TimeoutException | CancellationException e) {
                                            // A timeout or cancellation maps to v_2.h and any
                                            // other exception to v_2.g; notifyListener stays true,
                                            // so that result is posted at the end.
                                            i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                            billingResult = v_2.h;
                                        } catch (Exception e) {
                                            i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                            billingResult = v_2.g;
                                        }
                                    }
                                } else {
                                    i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    billingResult = v_2.l;
                                }
                            }
                            // Posts the chosen result through q_2 on handler g unless it was
                            // already posted or the thread is interrupted; checking the flag also
                            // clears it.
                            if (notifyListener && !Thread.interrupted()) {
                                handler.post(new g1.q_2(client, billingResult));
                            }
                        }
                    }
                }
            };
            // Each fallback calls the listener with an empty list, which ends the tap without a
            // purchase: u() false, s false, or x returning null after w().
            if (!buyClient.u()) {
                productDetailsResponseListener.a(new ArrayList());
            } else if (!buyClient.s) {
                i_2.f("BillingClient", "Querying product details is not supported.");
                productDetailsResponseListener.a(new ArrayList());
            } else if (buyClient.x(new r_2(buyClient, queryParams, productDetailsResponseListener, 2), 30000L, new o_2(1, productDetailsResponseListener), buyClient.v()) == null) {
                buyClient.w();
                productDetailsResponseListener.a(new ArrayList());
            }
        });

        termsText = findViewById(R.id.txt_terms);

        // Counting from 0, "Privacy" starts at index 26 and the space after "Policy" is at index
        // 40, so the span set below covers exactly "Privacy Policy"; changing this text means
        // moving both indices.
        SpannableString spannableString = new SpannableString("Please Read Terms And App Privacy Policy \n Subscription Will Auto Renew Cancel Anytime");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // A tap on the link opens PolicyApp.
                Context context = Fenratec_Activity_Purchase.this;
                context.startActivity(new Intent(context, PolicyApp.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the orange colour resource and underlined instead of using
                // the default link style.
                ds.setColor(getResources().getColor(R.color.orange));
                ds.setUnderlineText(true);
            }
        };
        // End index 40 is exclusive, so the trailing space stays outside the link.
        spannableString.setSpan(clickableSpan, 26, 40, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        termsText.setText(spannableString);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight removes the coloured flash shown when the link is pressed.
        termsText.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * super is not called, so the back key neither finishes nor navigates; the close button is the
     * way off this screen.
     */
    @Override
    public final void onBackPressed() {

    }

    /**
     * Reads the response code from billingResult.a: 0 with a non-null list walks the purchases, 1
     * does nothing, 7 grants the flag as for an owned product, and any other code does nothing.
     */
    public final void s(f_2 billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                // Raw state 4 maps to 2 and anything else, including a missing field that defaults
                // to 1, maps to 1; only 1 is handled. For example, raw 0 gives 1 and is handled,
                // while raw 4 gives 2 and is skipped.
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState == 1) {
                    JSONObject jSONObject = purchase.c;
                    // A missing "acknowledged" field counts as true, so only a purchase that
                    // explicitly says false is acknowledged here.
                    if (!jSONObject.optBoolean("acknowledged", true)) {
                        // Acknowledge the purchase
                        g1.c_2 billingClient = this.billingClient;
                        // The token is read from "token" and falls back to "purchaseToken"; when
                        // both are absent the result is empty and the check below yields v_2.d.
                        String purchaseToken = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        // The token goes into field e of a_2, which the l_2 task receives.
                        g1.a_2 acknowledgeParams = new g1.a_2();
                        acknowledgeParams.e = purchaseToken;
                        BillingCallback acknowledgeListener = new BillingCallback(this);
                        f_2 acknowledgeResult;
                        // Checked in order: u() false gives v_2.g, an empty token gives v_2.d, o
                        // false gives v_2.b, and only when all pass is the l_2 task scheduled.
                        if (!billingClient.u()) {
                            acknowledgeResult = v_2.g;
                        } else if (TextUtils.isEmpty(acknowledgeParams.e)) {
                            i_2.f("BillingClient", "Please provide a valid purchase token.");
                            acknowledgeResult = v_2.d;
                        } else if (!billingClient.o) {
                            acknowledgeResult = v_2.b;
                        } else {
                            // A non-null return means the task was scheduled, so no result is
                            // delivered here and the loop moves on; a null return means it was
                            // not, and the result of w() is delivered directly.
                            if (billingClient.x(new l_2(billingClient, acknowledgeParams, acknowledgeListener), 30000L, new m(0, acknowledgeListener), billingClient.v()) != null) {
                                continue;
                            }
                            acknowledgeResult = billingClient.w();
                        }
                        // Each path that did not schedule the task passes its result to the
                        // BillingCallback's a method.
                        acknowledgeListener.a(acknowledgeResult);
                        // The loop moves on without granting anything, so a purchase acknowledged
                        // in this pass does not set the flag here.
                        continue;
                    }

                    // Matches when the purchase's a() contains the product id; the same flag key
                    // is also written for code 7.
                    if ((purchase.a().contains("remove_ads_videoringtone"))) {
                        SharedPreferences.Editor editor = preferenceHelper.editor;
                        // apply updates the preferences in memory at once and writes them to disk
                        // in the background.
                        editor.putBoolean("video_purchase_google_remove_ads", true);
                        editor.apply();
                        // Opens MainActivity and finishes this screen, while the loop still runs
                        // over any remaining purchases.
                        this.startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }
                }
            }
        } else if (responseCode == 1) {
        } else {
            if (responseCode != 7) {
            } else {
                // Code 7 takes the same grant path as a matched owned purchase, without looking at
                // the purchase list.
                SharedPreferences.Editor editor = preferenceHelper.editor;
                editor.putBoolean("video_purchase_google_remove_ads", true);
                editor.apply();
                this.startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }
}
