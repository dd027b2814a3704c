/*
 * Shows the detail screen for one record, whose id comes in through the intent. bindIntentData
 * fills the header (creator, avatar, time, product line, notice number) straight from the intent
 * extras. loadData then shows a progress dialog, attaches the presenter and asks it for the detail
 * by id. Both presenter callbacks, showEolDetail and showMessage, dismiss the dialog.
 * showEolDetail refills dynamicList in place and notifies the adapter. The row click handlers read
 * that same list to open the more screen or a popup tip.
 */
package com.galrenex.system.pms.ui.information.detail.eol

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.EOLDetailBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.EolDetailBinding
import com.galrenex.system.pms.ui.information.more.InforNotifiDetailMoreActivity
import com.galrenex.system.pms.ui.personDetail.EmployeeAddressDetailActivity
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import com.galrenex.system.pms.util.popuwindow.DemandTypeQuestionPopup

class EOLDetailActivity : BaseActivity(), EOLDetailView {

	private lateinit var binding: EolDetailBinding
	/**
	 * Created on first access, which is the attachView call in loadData.
	 */
	private val presenter: EolDetailPresenter by lazy {
		EolDetailPresenter(
				repository, preferences
		)
	}
	private val adapter: EOLDetailAdapter by lazy { EOLDetailAdapter(this) }
	/**
	 * Holds the rows for the list; both click handlers index into it and check its size first.
	 */
	private val dynamicList: MutableList<EOLDetailBean.DataBean.DynamicVOListBean> by lazy { mutableListOf() }
	/**
	 * Stays empty until bindIntentData runs; it is then passed to loadDetail and to the more
	 * screen.
	 */
	private var eolId: String = ""
	private var creatId: String = ""
	private val popup: DemandTypeQuestionPopup by lazy {
		DemandTypeQuestionPopup(this, "", "", true)
	}

	companion object {
		/**
		 * Every value is passed as a string extra, and each key must match the one read in
		 * bindIntentData.
		 */
		fun start(context: Activity, eolId: String, creatName: String, creatGender: String, creatId: String, creatPicture: String, createTime: String, productLineName: String, noticeNum: String) {
			val intent = Intent(context, EOLDetailActivity::class.java)
			intent.putExtra("eolId", eolId)
			intent.putExtra("creatName", creatName)
			intent.putExtra("creatGender", creatGender)
			intent.putExtra("creatId", creatId)
			intent.putExtra("creatPicture", creatPicture)
			intent.putExtra("createTime", createTime)
			intent.putExtra("productLineName", productLineName)
			intent.putExtra("noticeNum", noticeNum)
			context.startActivity(intent)
		}
	}

	override fun getCustomContentView(): View {
		binding = EolDetailBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun getLayoutId(): Int {
		setSecure()
		return R.layout.activity_eol_detail
	}

	/**
	 * bindIntentData runs first so that eolId is set before loadData. initRecyclerView also runs
	 * before loadData, so the adapter is attached before any result arrives.
	 */
	override fun initViews() {
		bindIntentData()
		StatusBarHelper2.applyStatusBarPadding(binding.eolDetailTitle.pmsNativeTitleBarLayout, this)
		SecureViewUtils.setWatermark(this, binding.eolDetailWaterbg)
		binding.eolDetailTitle.pmsNativeTitleBarBack.setImageResource(R.mipmap.back_white)
		binding.eolDetailTitle.pmsNativeTitleBarBack.setOnClickListener {
			if (ClickUtils.isClickAllowed()) {
				finish()
			}
		}
		binding.eolDetailTitle.pmsNativeTitleBarTitle.text = getString(R.string.eol_infor_detail)//标题
		binding.eolDetailTitle.pmsNativeTitleBarTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
		initRecyclerView()
		loadData()
	}

	private fun loadData() {
		com.maning.mndialoglibrary.MProgressDialog.showProgress(this, "")
		presenter.attachView(this)
		presenter.loadDetail(eolId)
	}

	private fun bindIntentData() {
		// A missing extra gives an empty string for ids and "--" for the text shown on screen.
		eolId = intent.getStringExtra("eolId") ?: ""
		val creatName = intent.getStringExtra("creatName") ?: "--"
		binding.eolDetailCreaterName.text = creatName
		val creatGender = intent.getStringExtra("creatGender") ?: ""
		val creatPicture = intent.getStringExtra("creatPicture") ?: ""
		creatId = intent.getStringExtra("creatId") ?: ""
		// (0..4).random() picks one of five values on each open, so the same creator may get a
		// different value each time.
		SecureViewUtils.loadAvatar(
				activity,
				(0..4).random(),
				creatPicture,
				creatName,
				creatGender,
				binding.eolDetailHeadTv,
				binding.eolDetailHead
		)
		val createTime = intent.getStringExtra("createTime") ?: "--"
		binding.eolDetailCreaterTime.text = createTime
		// The creator group becomes clickable only when an id is present; bindCreatorClick checks
		// the same condition again.
		if (creatId.isNotEmpty()) {
			bindCreatorClick(creatId, binding.eolDetailCreaterGroup)
		}

		val productLineName = intent.getStringExtra("productLineName") ?: "--"
		binding.eolDetailProductLine.text = productLineName

		val noticeNum = intent.getStringExtra("noticeNum") ?: "--"
		binding.eolDetailCode.text = noticeNum
	}

	private fun bindCreatorClick(userId: String, view: View) {
		if (userId.isNotEmpty()) {
			view.setOnClickListener {
				if (ClickUtils.isClickAllowed()) {
					EmployeeAddressDetailActivity.start(this, userId)
				}
			}
		}
	}

	private fun initRecyclerView() {
		binding.eolDetailDatalist.layoutManager = LinearLayoutManager(this)
		// Reacts only to the more view, and only for rows whose showType is one of the two title
		// types; any other case does nothing.
		adapter.setOnItemChildClickListener { adapter, view, position ->
			if (dynamicList.size > position) {
				val dataBean = dynamicList[position]
				if (view.id == R.id.item_eoldetail_sontiem_type0_more) {
					when (true) {
						(TextUtils.equals("EOLPRODUCTITLE", dataBean.showType) || TextUtils.equals(
								"REPLACEPRODUCTTITLE", dataBean.showType
						)) -> {
							if (ClickUtils.isClickAllowed()) {
								// The last argument is true for EOLPRODUCTITLE and false for
								// REPLACEPRODUCTTITLE. For example, a REPLACEPRODUCTTITLE row
								// opens with its title and false.
								InforNotifiDetailMoreActivity.start(
										this, eolId, dataBean.title, true, TextUtils.equals(
										"EOLPRODUCTITLE", dataBean.showType
								)
								)
							}
						}
						else -> {}
					}
				}
			}
		}
		// The tip appears only when the row has an eolTimeOutVo with a non-empty hint. The desc
		// becomes the popup title, and a null desc shows "--".
		adapter.setOnQuestionImageClickListener(object : EOLDetailAdapter.OnQuestionImageClickListener {
			override fun onQuestionImageClick(position: Int, view: View) {
				if (dynamicList.size > position) {
					val eolTimeOutVo = dynamicList[position].eolTimeOutVo
					eolTimeOutVo?.let {
						val hint = it.hint
						if (hint.isNotEmpty()) {
							val desc = it.desc
							showTip(desc ?: "--", hint, view)
						}
					}
				}
			}
		})
		adapter.setNewData(dynamicList)
		binding.eolDetailDatalist.adapter = adapter
	}

	override fun showMessage(msg: String) {
		com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
		com.maning.mndialoglibrary.MToast.makeTextShort(this, msg)
	}

	/**
	 * Pairs with the attachView call in loadData.
	 */
	override fun onDestroy() {
		super.onDestroy()
		presenter.detachView()
	}

	override fun onSaveEvents(types: List<BusEvent.SaveType>) {}

	override fun onUpdateEvents(types: List<BusEvent.UpdateType>) {}

	override fun onSessionChanged() {}

	override fun onRefresh() {}

	/**
	 * setDetailData is posted through runOnUiThread, so the binding and adapter are changed on the
	 * main thread.
	 */
	override fun showEolDetail(data: EOLDetailBean.DataBean) {
		com.maning.mndialoglibrary.MProgressDialog.dismissProgress()
		runOnUiThread {
			setDetailData(data)
		}
	}

	private fun setDetailData(data: EOLDetailBean.DataBean) {
		val noticeNum = data.noticeNum//单号
		// Replaces the notice number taken from the intent with the loaded value; a null value
		// shows "--".
		binding.eolDetailCode.text = noticeNum ?: "--"
		val dynamicVOList = data.dynamicVOList
		// A null or empty list leaves the earlier rows in place; otherwise the whole list is
		// replaced.
		if (dynamicVOList != null && dynamicVOList.size > 0) {
			dynamicList.clear()
			dynamicList.addAll(dynamicVOList)
			adapter.notifyDataSetChanged()
		}
	}

	private fun showTip(typeName: String, content: String, view: View) {
		// The lazy popup is one instance, reused for every tip.
		popup.showWithArrow(view, typeName, content)
	}

	override fun usesEventBus(): Boolean {
		return false
	}
}
