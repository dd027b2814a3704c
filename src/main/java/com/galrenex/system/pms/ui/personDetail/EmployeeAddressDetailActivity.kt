/*
 * Shows one employee's contact card, read from the empId intent extra, and lets the user copy,
 * call, text or email the employee, or open the leader's card. initViews wires the click handlers
 * and then starts the load. The presenter reports back through showEmployee or showError, and both
 * close the progress dialog. bindEmployee shows "--" for every empty field and stores the contact
 * values that the click handlers read later. It also hides contact rows when the work status is
 * not IN_SERVICE. The department path is drawn as one spanned line, and tapping either department
 * view switches between the short and the full form.
 */
package com.galrenex.system.pms.ui.personDetail

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.AddressEmployeeDetailBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.FileOpener
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.EmployeeAddressDetailBinding
import com.galrenex.system.pms.util.adapter.SecureViewUtils

class EmployeeAddressDetailActivity : BaseActivity(), EmployeeAddressView {

    companion object {
        /**
         * Opens this screen for the given employee id; the leader links reuse it to open the
         * leader's own card.
         */
        fun start(context: Context, empId: String) {
            val intent = Intent(context, EmployeeAddressDetailActivity::class.java)
            intent.putExtra("empId", empId)
            context.startActivity(intent)
        }
    }

    private var bindingField: EmployeeAddressDetailBinding? = null
    /**
     * Throws on the null check if read before getCustomContentView has stored the binding.
     */
    private val binding: EmployeeAddressDetailBinding
        get() = bindingField!!
    /**
     * Created on first use; loadEmployee attaches this activity to it as its view.
     */
    private val presenter by lazy {
        EmployeeAddressPresenter(repository, preferences)
    }
    /**
     * False while the short department text is showing; toggleDepartGroup flips it after swapping
     * the two views.
     */
    private var departExpanded = false

    private var empId = ""
    /**
     * These contact fields are filled by bindEmployee and read later by the click handlers; they
     * stay empty until data arrives.
     */
    private var leaderUserId = ""
    private var workPhone = ""
    private var workEmail = ""
    private var mobilePhone = ""
    private var qq = ""
    private var weChatNo = ""

    /**
     * 复制文本信息
     */
    private fun copyToClipboard(text: String) {
        // Empty text does nothing at all, with no vibration and no toast.
        if (text.isNotEmpty()) {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator //震动
            vibrator.vibrate(100)
            val copyflag = FileOpener.copyToClipboard(
                this@EmployeeAddressDetailActivity, text
            )
            // The toast reports whether FileOpener managed to write to the clipboard.
            if (copyflag) {
                MToast.makeTextShort(this, getString(R.string.copy_success))
            } else {
                MToast.makeTextShort(this, getString(R.string.copy_unsuccessful))
            }
        }
    }

    /**
     * 数据加载
     */
    private fun loadEmployee() {
        // The view must be attached first, because the presenter skips the load when no view is
        // attached.
        presenter.attachView(this)
        MProgressDialog.showProgress(this, "")
        presenter.loadEmployeeAddress(empId)
    }

    /**
     * 邮件
     */
    private fun sendEmail() {
        FileOpener.sendEmail(this, workEmail, "")
    }

    /**
     * 发短信
     */
    private fun sendSms() {
        // SMS and dialling both use the mobile number, not the office phone.
        FileOpener.sendSms(this, mobilePhone)
    }

    /**
     * 拨打电话
     */
    private fun dialPhone() {
        FileOpener.dial(this, mobilePhone)
    }

    /**
     * 绑定可复制的文本
     */
    private fun bindCopyableText(copyTextView: TextView, text: String) {
        when {
            text.isNotEmpty() -> {
                copyTextView.setOnLongClickListener {
                    copyToClipboard(text)
                    // Returning false leaves the long click unconsumed.
                    false
                }
                copyTextView.text = text
            }
            else -> {
                // An empty value gets no long-click copy listener.
                copyTextView.text = "--"
            }
        }
    }

    /**
     * 绑定数据
     */
    private fun bindEmployee(data: AddressEmployeeDetailBean.DataBean) {
        SecureViewUtils.loadAvatar(
            activity,
            0,
            data.avatar,
            data.name,
            data.gender,
            binding.employeeAddressDetailHeadTv,
            binding.employeeAddressDetailHead
        )
        binding.employeeAddressDetailName.text = if (!TextUtils.isEmpty(data.name)) data.name else "--" //名字
        binding.employeeAddressDetailJob.text =
            if (!TextUtils.isEmpty(data.positionLevelName)) data.positionLevelName else "--" //职级
        binding.employeeAddressDetailStaffNo.text =
            if (!TextUtils.isEmpty(data.staffNo)) data.staffNo else "--" //员工编号
        binding.employeeAddressDetailLocation.text =
            if (!TextUtils.isEmpty(data.area)) data.area else "--" //员工位置
        binding.employeeAddressDetailDepartJian.text =
            if (!TextUtils.isEmpty(data.deptName)) data.deptName else "--" //所属部门简述
        binding.employeeAddressDetailJob2.text =
            if (!TextUtils.isEmpty(data.postName)) data.postName else "--"//岗位简述

        //展开上级部门列表
        data.deptNames?.run {
            // A null list skips the path entirely and leaves the detail text as laid out.
            bindDepartPath(this)
        }

        //上级领导名称
        (data.leaderUserId ?: "").run {
            // A null or empty leader id hides the leader group and leaves leaderUserId empty.
            if (!TextUtils.isEmpty(this)) {
                binding.employeeAddressDetailLeader.text = data.leaderName
                leaderUserId = this
            } else {
                binding.employeeAddressDetailLeaderGroup.visibility = View.GONE
            }
        }
        // Null contact values become empty strings, which bindCopyableText shows as "--".
        workPhone = data.workPhone ?: ""
        bindCopyableText(binding.employeeAddressDetailOfficePhone, workPhone)

        workEmail = data.workEmail ?: ""
        bindCopyableText(binding.employeeAddressDetailWorkEamil, workEmail)

        mobilePhone = data.mobileNo ?: ""
        bindCopyableText(binding.employeeAddressDetailPhoneShow, mobilePhone)

        qq = data.qq ?: ""
        bindCopyableText(binding.employeeAddressDetailQq, qq)

        weChatNo = data.weChatNo ?: ""
        bindCopyableText(binding.employeeAddressDetailWechart, weChatNo)

        //非在职人员隐藏联系方式
        val workStatus = data.workStatus
        // Any status other than exactly IN_SERVICE, including null, hides the office phone row,
        // the mobile row, and the dial and SMS buttons. The values are still stored.
        if (!TextUtils.equals("IN_SERVICE", workStatus)) {
            binding.employeeAddressDetailOfficePhoneGroup.visibility = View.GONE
            binding.employeeAddressDetailOfficePhoneGroupLine.visibility = View.GONE
            binding.employeeAddressDetailWorkEamilLine.visibility = View.GONE
            binding.employeeAddressDetailPhoneShowGroup.visibility = View.GONE
            binding.employeeAddressDetailPhone.visibility = View.GONE
            binding.employeeAddressDetailMsg.visibility = View.GONE
        }
    }

    /**
     * 绑定组织部门path信息
     */
    private fun bindDepartPath(departs: MutableList<String>) {
        // An empty list leaves the path text untouched.
        if (departs.size > 0) {
            val parentList = mutableListOf<Int>()
            val departBuff = StringBuffer()
            for (i in departs.indices) {
                if (i != 0) {
                    departBuff.append(" > ")
                    // Records the index of the '>' just appended. For [A, B], the buffer at this
                    // point is "A > " of length 4, so index 2 is stored and later greyed.
                    parentList.add(departBuff.toString().length - 2)
                }
                departBuff.append(departs[i])
            }

            val ssb = SpannableString(departBuff)
            val associate = departs[departs.size - 1]
            // 分隔符置灰
            val color = ContextCompat.getColor(activity, R.color.gray_bf)
            for (start in parentList) {
                ssb.setSpan(ForegroundColorSpan(color), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The last path entry is colored, taken from the end of the joined text.
            val associateStart = departBuff.length - associate.length
            // For "A > B" with last entry B, the start is 5 - 1 = 4 and the end is 5.
            val associateEnd = associateStart + associate.length
            val associateColor = ContextCompat.getColor(activity, R.color.blue_1e6)
            ssb.setSpan(
                ForegroundColorSpan(associateColor),
                associateStart,
                associateEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.employeeAddressDetailDepartDetail.text = ssb
        }
    }

    /**
     * 切换部门列表伸缩
     */
    private fun toggleDepartGroup() {
        // After each toggle, exactly one of the short and full department views is visible.
        if (departExpanded) {
            binding.employeeAddressDetailDepartgroupDetail.visibility = View.GONE
            binding.employeeAddressDetailDepartgroupJian.visibility = View.VISIBLE
        } else {
            binding.employeeAddressDetailDepartgroupDetail.visibility = View.VISIBLE
            binding.employeeAddressDetailDepartgroupJian.visibility = View.GONE
        }
        departExpanded = !departExpanded
    }

    /**
     * Also closes the progress dialog that loadEmployee opened, before showing the message.
     */
    override fun showError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }

    /**
     * Inflates the binding and keeps it in bindingField, which the binding getter depends on.
     */
    override fun getCustomContentView(): View = EmployeeAddressDetailBinding.inflate(layoutInflater).also { bindingField = it }.root

    override fun getLayoutId(): Int {
        // setSecure runs each time the layout id is requested, before the id is returned.
        setSecure()
        return R.layout.activity_employee_address_detail
    }

    override fun initViews() {
        // A missing extra becomes an empty id, which is still sent to the presenter.
        empId = intent.getStringExtra("empId") ?: ""
        binding.employeeAddressDetailTitleBarBack.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                finish()
            }
        }
        SecureViewUtils.setWatermark(this, binding.employeeAddressDetailWaterbg)

        //切换部门列表伸缩
        binding.employeeAddressDetailDepartgroupJian.setOnClickListener {
            // The short view toggles on every tap, while taps on the full view pass through
            // ClickUtils.
            toggleDepartGroup()
        }
        binding.employeeAddressDetailDepartgroupDetail.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                toggleDepartGroup()
            }
        }

        //查看上级领导信息
        binding.employeeAddressDetailLeaderArrow.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                // Opens a new card for the leader on top of this one.
                start(this, leaderUserId)
            }
        }
        binding.employeeAddressDetailLeader.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                start(this, leaderUserId)
            }
        }

        //发邮件
        binding.employeeAddressDetailEmail.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                sendEmail()
            }
        }

        //打电话
        binding.employeeAddressDetailPhone.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                dialPhone()
            }
        }

        //发短信
        binding.employeeAddressDetailMsg.setOnClickListener {
            if (ClickUtils.isClickAllowed()) {
                sendSms()
            }
        }

        // Loading starts only after every handler is set.
        loadEmployee()
    }

    override fun showEmployee(data: AddressEmployeeDetailBean.DataBean) {
        MProgressDialog.dismissProgress()
        bindEmployee(data)
    }

    override fun onRefresh() {
    }

    override fun usesEventBus(): Boolean = false

    override fun onSessionChanged() {
    }

    override fun onUpdateEvents(updateType: MutableList<BusEvent.UpdateType>) {
    }

    override fun onSaveEvents(updateType: MutableList<BusEvent.SaveType>) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending request; this also creates the lazy presenter if it was never used.
        presenter.detachView()
    }
}
