package com.galrenex.system.pms.ui.product

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.ProductCommonDataBean
import com.cysator.riverchief.framework.bean.PruductListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ProductSelectBinding

/**
 * 产品选择界面: the product lines as check boxes, the products of the chosen line (of every line
 * while none is chosen), narrowed by the name typed in the search box. The tapped product goes back
 * to the caller under request code 113001 as selectProductId / selectProductName.
 */
class ProductSelectActivity : BaseActivity(), ProductSelectView {

    private var _binding: ProductSelectBinding? = null
    private val binding get() = _binding!!
    private val presenter by lazy { ProductSelectPresenter(repository, preferences) }
    private val lineAdapter by lazy { ProductSelectLineAdapter() }
    private val productAdapter by lazy { ProductSelectLineAdapter() }
    private val lines = ArrayList<PruductListBean.DataBean>()
    private val products = ArrayList<PruductListBean.DataBean>()

    private var isOnlyLine = false
    private var isModule = false
    private var urlPath = PRODUCT_PATH
    private var productId = ""
    private var lineId = ""
    private var keyword = ""
    private var showProducts = false

    override fun getCustomContentView(): View {
        _binding = ProductSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int = R.layout.activity_product_select

    override fun initViews() {
        isOnlyLine = intent.getBooleanExtra("isOnlyLine", false)
        isModule = intent.getBooleanExtra("isModule", false)
        urlPath = intent.getStringExtra("urlPath").orEmpty().ifEmpty { PRODUCT_PATH }
        productId = intent.getStringExtra("productId") ?: ""

        StatusBarHelper2.applyStatusBarPadding(binding.titleBinding.pmsNativeTitleBarLayout, this)
        binding.titleBinding.pmsNativeTitleBarBack.setOnClickListener { if (ClickUtils.isClickAllowed()) finish() }
        binding.titleBinding.pmsNativeTitleBarTitle.text = getString(R.string.choose) + getString(R.string.product)

        binding.productLineList.layoutManager = LinearLayoutManager(this)
        binding.productLineList.adapter = lineAdapter
        binding.productList.layoutManager = LinearLayoutManager(this)
        binding.productList.adapter = productAdapter
        lineAdapter.setOnItemChildClickListener { _, _, position -> if (ClickUtils.isClickAllowed()) chooseLine(position) }
        productAdapter.setOnItemChildClickListener { _, _, position -> if (ClickUtils.isClickAllowed()) returnProduct(position) }
        binding.lineTab.setOnClickListener { showTab(false) }
        binding.productTab.setOnClickListener {
            // The products are asked for once they are wanted: on this tab, a chosen line or a search.
            if (products.isEmpty()) loadProducts()
            showTab(true)
        }
        // Every change of the text asks again; the presenter drops the answer to an older one.
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (keyword != s.toString().trim()) {
                    keyword = s.toString().trim()
                    loadProducts()
                    showTab(true)
                }
            }
        })

        showTab(false)
        presenter.attachView(this)
        MProgressDialog.showProgress(this, "")
        presenter.loadProductList(true, isModule = isModule)
    }

    private fun loadProducts() {
        presenter.loadProductCommonData(isOnlyLine, urlPath, lineId, keyword)
    }

    /** One line at a time: a tap checks it and lists its products, a second tap lists every line's again. */
    private fun chooseLine(position: Int) {
        val line = lines[position]
        val select = !line.select
        lines.forEach { it.select = false }
        line.select = select
        lineAdapter.notifyDataSetChanged()
        lineId = if (select) line.id else ""
        binding.productTitleView.text = if (select) line.code else ""
        loadProducts()
        showTab(true)
    }

    private fun returnProduct(position: Int) {
        val product = products[position]
        val intent = Intent()
        intent.putExtra("selectProductId", product.id)
        intent.putExtra("selectProductName", product.code)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showTab(products: Boolean) {
        showProducts = products
        val chosen = ContextCompat.getColor(this, R.color.colorPrimary)
        val other = ContextCompat.getColor(this, R.color.text_main)
        binding.lineTab.setTextColor(if (products) other else chosen)
        binding.productTab.setTextColor(if (products) chosen else other)
        updateLists()
    }

    /** The current tab's list, or the empty view when it holds nothing. */
    private fun updateLists() {
        val empty = if (showProducts) products.isEmpty() else lines.isEmpty()
        binding.productLineListGroup.visibility = if (!showProducts && !empty) View.VISIBLE else View.GONE
        binding.productTitleView.visibility =
            if (showProducts && binding.productTitleView.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.productList.visibility = if (showProducts && !empty) View.VISIBLE else View.GONE
        binding.productLineEmptyView.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun showProductList(productList: List<PruductListBean.DataBean>) {
        MProgressDialog.dismissProgress()
        lines.clear()
        lines.addAll(productList)
        lineAdapter.setNewData(lines)
        updateLists()
    }

    override fun showProductListError(message: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, message)
    }

    override fun showProductCommonData(isOnlyLine: Boolean, productCommonData: List<ProductCommonDataBean.DataBean>) {
        products.clear()
        productCommonData.forEach {
            val product = PruductListBean.DataBean()
            product.id = it.id
            product.code = it.code
            product.select = it.id == productId
            products.add(product)
        }
        productAdapter.setNewData(products)
        updateLists()
    }

    override fun showProductCommonError(message: String) {
        MToast.makeTextShort(this, message)
    }

    override fun onDestroy() {
        // Detaching stops late responses from reaching a destroyed view.
        super.onDestroy()
        presenter.detachView()
    }

    override fun usesEventBus(): Boolean = false

    override fun onRefresh() {
    }

    override fun onSessionChanged() {
    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>?) {
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>?) {
    }

    companion object Launcher {
        /** The products of a line, narrowed by name, when the caller names no path of its own. */
        private const val PRODUCT_PATH = "product/pdm/v1/listProductForApp"

        /**
         * 跳转产品选择; the result comes back under request code 113001.
         * @param isOnlyLine      handed to loadProductCommonData and back to showProductCommonData
         * @param isSingleSelect  是否单选 (one product goes back either way)
         * @param isInterface     是否接口调起
         * @param urlPath         the products' path (GET, lineId and productName in the query); empty for PRODUCT_PATH
         * @param productName     passed as "1" by every caller; its meaning is not known
         * @param deviceType      passed as "SMART" by every caller; its meaning is not known
         * @param productId       the product shown checked
         * @param isModule        lists module lines instead of product lines (loadProductList's isModule)
         */
        @Suppress("UNUSED_PARAMETER")
        fun launch(context: Activity, isOnlyLine: Boolean, isSingleSelect: Boolean, isInterface: Boolean, urlPath: String,
                   productName: String, deviceType: String, productId: String, isModule: Boolean = false) {
            val intent = Intent(context, ProductSelectActivity::class.java)
            intent.putExtra("isOnlyLine", isOnlyLine)
            intent.putExtra("urlPath", urlPath)
            intent.putExtra("productId", productId)
            intent.putExtra("isModule", isModule)
            context.startActivityForResult(intent, 113001)
        }

        /** The same launch, under the name the OC filter calls. */
        fun start(context: Activity, isOnlyLine: Boolean, isSingleSelect: Boolean, isInterface: Boolean, urlPath: String,
                  productName: String, deviceType: String, productId: String, isModule: Boolean = false) =
            launch(context, isOnlyLine, isSingleSelect, isInterface, urlPath, productName, deviceType, productId, isModule)
    }
}
