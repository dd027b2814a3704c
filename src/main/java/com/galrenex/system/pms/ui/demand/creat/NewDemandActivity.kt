/*
 * Drives one demand form. It fetches the form rows for a demand type through
 * DemandCreatePresenter, fills them with saved values when editing, lets each row be answered by
 * text, a date, a picker or uploaded files, and sends everything back as one JSON body. The calls
 * run in a fixed order: initViews reads the extras and asks for the form; showFormData sorts the
 * rows and, for an edit, then asks for the saved values, which showEditData matches onto the rows
 * by item id. Answers live on the row objects themselves (values, showData, fileListBeans), which
 * both the adapter and formJson read. Pickers come back through onActivityResult, which relies on
 * uploadRow and photoFile kept from the launch.
 */
package com.galrenex.system.pms.ui.demand.creat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.DemandEditForBean
import com.cysator.riverchief.framework.bean.DemandFormInforBean
import com.cysator.riverchief.framework.bean.DemandFormInforBean.DataBean.FormItemInfoVosBean
import com.cysator.riverchief.framework.bean.ProductCommonDataBean
import com.cysator.riverchief.framework.bean.UpLoadFilesListBean
import com.cysator.riverchief.framework.bean.UpLoadPhotoBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.data.EventCenter
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dialog.ConfirmDialog
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.NewDemandBinding
import com.galrenex.system.pms.ui.chooseCommon.ChooseCommonActivity
import com.galrenex.system.pms.ui.staff.StaffSelectActivity
import com.galrenex.system.pms.util.TextFormatUtils
import com.galrenex.system.pms.util.cache.WeakCache
import com.galrenex.system.pms.util.popuwindow.DemandTypeQuestionPopup
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 新建/编辑需求单: the demand type's form. New (from the type sheet), a draft (from the drafts tab,
 * with delete) or a submitted demand edited from its detail. Save keeps a draft, submit checks the
 * required rows and sends it; each then posts the event its list waits for and closes.
 */
class NewDemandActivity : BaseActivity(), NewDemandView {

    /**
     * Request codes for the pickers this screen opens; onActivityResult picks the branch by these
     * values.
     */
    companion object LAUNCHER {
        private const val REQUEST_CHOOSE = 120701
        private const val REQUEST_STAFF = 120101
        private const val REQUEST_IMAGE = 121001
        private const val REQUEST_CAMERA = 121002
        private const val REQUEST_FILE = 121003

        /**
         * @param isEdit       a saved demand (a draft, or one edited from its detail): its values load by demandId
         * @param isFromDetail edited from the detail: rows the form marks allowEdit N stay read-only
         * @param isFallback   the demand was sent back, so submitting it again resubmits it
         */
        fun start(context: Activity, rawDemandTypeId: String, rawDemandTypeName: String, isEdit: Boolean = false,
                  demandId: String = "", isFromDetail: Boolean = false, isFallback: Boolean = false) {
            // The extra keys, including the spelling requirmentTypeId, must match what initViews
            // reads.
            context.startActivity(Intent(context, NewDemandActivity::class.java)
                .putExtra("requirmentTypeId", rawDemandTypeId).putExtra("requirmentTypeName", rawDemandTypeName)
                .putExtra("isEdit", isEdit).putExtra("demandId", demandId)
                .putExtra("isFromDetail", isFromDetail).putExtra("isFallback", isFallback))
        }
    }

    private val binding: NewDemandBinding by lazy { NewDemandBinding.inflate(layoutInflater) }
    private val presenter: DemandCreatePresenter by lazy { DemandCreatePresenter(repository, preferences) }
    private val formItems: ArrayList<FormItemInfoVosBean> by lazy(EmptyFormItemListProvider)
    /**
     * Built lazily with isFromDetail, so it must not be touched before initViews reads the extras;
     * the first use is addHeaderView, which comes after that read.
     */
    private val adapter: NewDemandAdapter by lazy { NewDemandAdapter(isFromDetail) }
    /**
     * Inflated against the list but not attached, so it gets the list's layout params. Added as a
     * header, it shifts every row's adapter position by headerLayoutCount.
     */
    private val header: View by lazy { LayoutInflater.from(this).inflate(R.layout.item_demand_form_new_head, binding.demandList, false) }
    private val confirmDialog: ConfirmDialog by lazy { ConfirmDialog(this, false) }

    private var typeId = ""
    private var typeName = ""
    private var demandId = ""
    private var isEdit = false
    private var isFromDetail = false
    private var isFallback = false
    /**
     * Filled in by showFormData; the question popup shows it, so a tap before the form arrives
     * shows empty text.
     */
    private var typeDesc = ""

    /** The attachment row that asked for a picker or the camera, and the camera's output file. */
    private var uploadRow = -1
    private var photoFile: File? = null

    override fun getLayoutId(): Int = R.layout.activity_new_demand

    override fun getCustomContentView(): View = binding.root

    override fun usesEventBus(): Boolean = false

    override fun initViews() {
        // A missing extra falls back to an empty string or false, so a launch without start gives
        // a new demand with an empty type id.
        typeId = intent.getStringExtra("requirmentTypeId") ?: ""
        typeName = intent.getStringExtra("requirmentTypeName") ?: ""
        demandId = intent.getStringExtra("demandId") ?: ""
        isEdit = intent.getBooleanExtra("isEdit", false)
        isFromDetail = intent.getBooleanExtra("isFromDetail", false)
        isFallback = intent.getBooleanExtra("isFallback", false)

        val titleBar = binding.titleBar
        StatusBarHelper2.applyStatusBarPadding(titleBar.pmsNativeTitleBarLayout, this)
        titleBar.pmsNativeTitleBarLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        titleBar.pmsNativeTitleBarTitle.text = getString(if (isEdit) R.string.demand_edit_title else R.string.demand_new_title)
        titleBar.pmsNativeTitleBarBack.setOnClickListener { if (ClickUtils.isClickAllowed()) finish() }

        // A draft can be deleted; a demand edited from its detail is submitted again only when it was sent back.
        val isDraft = isEdit && !isFromDetail
        binding.deleteButton.visibility = if (isDraft) View.VISIBLE else View.GONE
        // Shown and hidden together with the delete button.
        binding.bt10dpButton.visibility = if (isDraft) View.VISIBLE else View.GONE
        binding.submitButton.visibility = if (isFromDetail && !isFallback) View.GONE else View.VISIBLE
        binding.saveButton.setOnClickListener { if (ClickUtils.isClickAllowed()) save() }
        binding.submitButton.setOnClickListener { if (ClickUtils.isClickAllowed()) submit() }
        binding.deleteButton.setOnClickListener { if (ClickUtils.isClickAllowed()) confirmDelete() }

        // Set before the header inflates against the list.
        binding.demandList.layoutManager = LinearLayoutManager(this)
        header.findViewById<TextView>(R.id.item_demand_form_new_head_demand_type).text = typeName
        header.findViewById<View>(R.id.item_demand_form_new_head_demand_type_question).setOnClickListener { v ->
            DemandTypeQuestionPopup(this, typeDesc, typeName, true).showAtAnchor(v)
        }
        // The header is added before the rows are set, so row positions in the adapter are offset
        // from the start.
        adapter.addHeaderView(header)
        // showFormData later clears and refills this same list in place, then calls
        // notifyDataSetChanged.
        adapter.setNewData(formItems)
        adapter.setOnItemChildClickListener { _, view, position -> onRowClick(view.id, position) }
        adapter.setOnDemandEditChangeListener(object : NewDemandAdapter.OnDemandEditChangeListener {
            // The adapter has written the new text into the row's values already.
            override fun onEditChanged(position: Int, oldContent: String, newContent: String) {}
        })
        adapter.setOnDemandFileDelectListener(object : NewDemandAdapter.OnDemandFileDelectListener {
            // position indexes formItems and index a file within that row; if either is out of
            // range the call does nothing. When isDelete is false, the file is opened instead.
            override fun onFileDelect(isDelete: Boolean, position: Int, index: Int) {
                val files = formItems.getOrNull(position)?.fileListBeans ?: return
                val file = files.getOrNull(index) ?: return
                if (isDelete) {
                    // Removes the file from the row's own list, so the next formJson no longer
                    // sends it.
                    files.removeAt(index)
                    refreshRow(position)
                } else {
                    TextFormatUtils.openFile(this@NewDemandActivity, file.fileName ?: "", file.fileUrl ?: "")
                }
            }
        })
        binding.demandList.adapter = adapter

        presenter.attachView(this)
        MProgressDialog.showProgress(this, "")
        // This progress dialog is closed by showFormData for a new demand, by showEditData for an
        // edit, or by showError.
        presenter.getDemandFormInfor(typeId)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun refreshRow(index: Int) {
        // Adapter positions count the header, so formItems row 0 is adapter item 1 when there is
        // one header.
        adapter.notifyItemChanged(index + adapter.headerLayoutCount)
    }

    /**
     * A language setting of 1 picks the English name and any other value picks the default name; a
     * null name becomes empty text.
     */
    private fun rowName(item: FormItemInfoVosBean): String =
        (if (SharePreferenceUtil.getInstance().language == 1) item.formItemEnName else item.formItemName) ?: ""

    // ------------------------------------------------------------------ the form

    override fun showFormData(dataBean: DemandFormInforBean.DataBean) {
        typeDesc = dataBean.rawDemandTypeDesc ?: ""
        header.findViewById<TextView>(R.id.item_demand_form_new_head_declaration).text = dataBean.formDesc ?: ""
        formItems.clear()
        // Rows without a sort value go last. sortedBy is stable, so those rows keep their server
        // order among themselves.
        formItems.addAll((dataBean.formItemInfoVos ?: emptyList()).sortedBy { it.sort ?: Int.MAX_VALUE })
        // Edited from the detail, a row the form doesn't allow to change shows read-only.
        formItems.forEach { it.isUnEdit = isFromDetail && it.allowEdit == "N" }
        adapter.notifyDataSetChanged()
        // For an edit the dialog stays open until the saved values arrive, because they are
        // matched against the rows loaded just above.
        if (isEdit) {
            presenter.getDemandEditForm(demandId)
        } else {
            MProgressDialog.dismissProgress()
        }
    }

    /** Puts the saved values on the form's rows: ids and names for choices, url and name for files, text otherwise. */
    override fun showEditData(dataBean: DemandEditForBean.DataBean) {
        MProgressDialog.dismissProgress()
        for (saved in dataBean.rawDemandItemAppVoList ?: emptyList()) {
            // A saved entry whose item id matches no form row is skipped.
            val item = formItems.firstOrNull { it.id == saved.rawDemandItemId } ?: continue
            val infos = saved.attributeValueInfos ?: emptyList()
            // formJson sends editId back as the row's id; rows that were never saved send an empty
            // id.
            item.editId = saved.id?.toString()
            when {
                // The value becomes the file name and the value id becomes the url. This is the
                // same order addFiles uses, and formJson writes them back the same way: fileUrl as
                // attributeValueId and fileName as attributeValue.
                item.answerType == "ATTACHMENT" -> item.fileListBeans = infos.map {
                    FormItemInfoVosBean.FileListBean(it.attributeValue, it.attributeValueId, "")
                }.toMutableList()
                isChoice(item) -> {
                    // Ids and names are kept as two parallel comma-joined strings, for example
                    // "a,b" with "Alpha,Beta"; formJson splits both and pairs them by position.
                    item.values = infos.joinToString(",") { it.attributeValueId ?: "" }
                    item.showData = infos.joinToString(",") { it.attributeValue ?: "" }
                }
                else -> {
                    // Several saved values for a text row are joined with commas into one string,
                    // which formJson sends back as a single value.
                    item.values = infos.joinToString(",") { it.attributeValue ?: "" }
                    item.showData = item.values
                }
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * CHOOSING (the staff picker) counts as a choice, so its ids and names are stored and sent the
     * same way as the list pickers.
     */
    private fun isChoice(item: FormItemInfoVosBean) = item.answerType in listOf(
        "SINGLE_SELECT", "MULTIPLE_SELECT", "SINGLE_SELECT_INTERFACE", "MULTIPLE_SELECT_INTERFACE",
        "TREE_SELECT", "MULTIPLE_SELECT_INTERFACE_GROUP", "CHOOSING")

    /**
     * An attachment row counts as filled when it has files, and any other row when values is
     * non-empty; showData is not checked.
     */
    private fun isEmpty(item: FormItemInfoVosBean) =
        if (item.answerType == "ATTACHMENT") item.fileListBeans.isNullOrEmpty() else TextUtils.isEmpty(item.values)

    /** The body the save and submit calls send: the edit-info shape, one value list per row. */
    private fun formJson(): JSONObject {
        val rows = JSONArray()
        for (item in formItems) {
            val values = JSONArray()
            if (item.answerType == "ATTACHMENT") {
                item.fileListBeans?.forEach { values.add(JSONObject().fluentPut("attributeValueId", it.fileUrl).fluentPut("attributeValue", it.fileName)) }
            } else if (isChoice(item)) {
                // An empty values string splits into one empty id, which is dropped, so the row
                // sends no entries. An id with no matching name is paired with empty text.
                val ids = item.values?.split(",") ?: emptyList()
                val names = item.showData?.split(",") ?: emptyList()
                ids.forEachIndexed { i, id ->
                    if (id.isNotEmpty()) values.add(JSONObject().fluentPut("attributeValueId", id).fluentPut("attributeValue", names.getOrElse(i) { "" }))
                }
            } else if (!TextUtils.isEmpty(item.values)) {
                values.add(JSONObject().fluentPut("attributeValueId", "").fluentPut("attributeValue", item.values))
            }
            // Every row is sent, answered or not, with the value list built above.
            rows.add(JSONObject().fluentPut("id", item.editId ?: "").fluentPut("rawDemandItemId", item.id)
                .fluentPut("type", item.answerType).fluentPut("attributeValueInfos", values))
        }
        // demandId is empty for a new demand, so the top-level id goes out empty.
        return JSONObject().fluentPut("id", demandId).fluentPut("rawDemandTypeId", typeId)
            .fluentPut("rawDemandItemAppVoList", rows)
    }

    private fun save() {
        MProgressDialog.showProgress(this, "")
        // Save skips the required-row check, so a draft can be incomplete.
        presenter.saveDemandForm(demandId, formJson(), isFromDetail)
    }

    /** An empty required row is named and nothing is sent. */
    private fun submit() {
        // Only the first empty required row, in sorted order, is named.
        val missing = formItems.firstOrNull { it.isMustFillIn == "Y" && isEmpty(it) }
        if (missing != null) {
            MToast.makeTextShort(this, getString(R.string.demand_item_required, rowName(missing)))
            return
        }
        MProgressDialog.showProgress(this, "")
        // The resubmit flag is true only for a demand opened from its detail and sent back.
        presenter.submitDemandForm(formJson(), isFromDetail && isFallback)
    }

    private fun confirmDelete() {
        confirmDialog.setMessage(getString(R.string.demand_sure_delete))
        confirmDialog.setContent(getString(R.string.demand_delete_cannot_recovered))
        confirmDialog.setYesButton(getString(R.string.sure), object : ConfirmDialog.OnYesClickListener {
            override fun onYesClick() {
                // The dialog is closed before the delete request, so only the progress dialog
                // stays up while it runs.
                confirmDialog.dismiss()
                MProgressDialog.showProgress(this@NewDemandActivity, "")
                presenter.deleteDemand(demandId)
            }
        })
        confirmDialog.setNoButton(getString(R.string.cancel), object : ConfirmDialog.OnNoClickListener {
            override fun onNoClick() {
                confirmDialog.dismiss()
            }
        })
        confirmDialog.show()
    }

    /** Posts the event the lists (and the detail) wait for, then closes. */
    private fun done(eventCode: Int) {
        MProgressDialog.dismissProgress()
        // When opened from the detail, every outcome posts 22093001 in place of the code passed
        // in.
        EventBus.getDefault().post(EventCenter(if (isFromDetail) 22093001 else eventCode))
        finish()
    }

    /** Saved: the server answers with the demand's id. */
    override fun showDemandId(demandId: String) {
        MToast.makeTextShort(this, getString(R.string.demand_saved))
        // Each outcome passes its own code: 21121001 for save, 21121002 for submit and 21121003
        // for delete.
        done(21121001)
    }

    /** Submitted. */
    override fun showSubmitted() {
        MToast.makeTextShort(this, getString(R.string.demand_submitted))
        done(21121002)
    }

    /** Deleted. */
    override fun showDeleted() {
        MToast.makeTextShort(this, getString(R.string.delete_succeed))
        done(21121003)
    }

    /**
     * Closes the progress dialog and leaves the screen open with the form as it was, so the user
     * can try again.
     */
    private fun showError(msg: String) {
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }

    override fun showSaveError(msg: String) = showError(msg)
    override fun showSubmitError(msg: String) = showError(msg)
    override fun showDeleteError(msg: String) = showError(msg)
    override fun showFormError(msg: String) = showError(msg)
    override fun showEditDataError(msg: String) = showError(msg)
    override fun showProductListError(msg: String) = showError(msg)

    override fun showProductList(isEmpty: Boolean, dataList: List<ProductCommonDataBean.DataBean>?) {
        // Only closes the progress dialog; the product list itself isn't shown on this form.
        MProgressDialog.dismissProgress()
    }

    // ------------------------------------------------------------------ rows' pickers

    private fun onRowClick(viewId: Int, position: Int) {
        // A fast repeat tap, or a position with no row, is ignored.
        if (!ClickUtils.isClickAllowed()) return
        val item = formItems.getOrNull(position) ?: return
        when (viewId) {
            R.id.item_demand_form_new_choose -> choose(item, position)
            // Images are picked one at a time; the file picker allows several files and returns
            // them through clipData.
            R.id.item_demand_form_new_imge_bt -> pick(position, Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
            R.id.item_demand_form_new_file_bt -> pick(position, Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), REQUEST_FILE)
            R.id.item_demand_form_new_camera_bt -> {
                // The timestamp name keeps each capture in its own file. The FileProvider
                // authority must be packageName.fileprovider and must cover this folder, or
                // getUriForFile throws IllegalArgumentException.
                val file = File(File(cacheDir, "upload").apply { mkdirs() }, "IMG_" + System.currentTimeMillis() + ".jpg")
                photoFile = file
                val output = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
                // The write grant lets the camera app store the photo in the cache file.
                pick(position, Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), REQUEST_CAMERA)
            }
        }
    }

    private fun pick(row: Int, intent: Intent, requestCode: Int) {
        // uploadRow tells addFiles which row to fill once the upload answers. A new pick started
        // before then points it at the new row.
        uploadRow = row
        startActivityForResult(intent, requestCode)
    }

    private fun choose(item: FormItemInfoVosBean, position: Int) {
        val title = rowName(item)
        val values = item.values ?: ""
        // Answer types not listed here, such as plain text rows, do nothing on this click.
        when (item.answerType) {
            "DATE" -> datePicker(item, position)
            "CHOOSING" -> {
                // The current selection goes to the staff screen through WeakCache under these
                // keys, and REQUEST_STAFF reads the result back from the same keys.
                WeakCache.getInstance().put("selectIds", values)
                WeakCache.getInstance().put("selectNames", item.showData ?: "")
                StaffSelectActivity.start(this, useCommPeople = true, fromPosition = position, title = title)
            }
            // Pms-value lists name their attribute; interface, group and tree lists name their path.
            "SINGLE_SELECT", "MULTIPLE_SELECT" -> ChooseCommonActivity.launch(this, isSingleSelect = item.answerType == "SINGLE_SELECT",
                attributeId = item.attributeId ?: "", title = title, selectIds = values, position = position)
            "SINGLE_SELECT_INTERFACE", "MULTIPLE_SELECT_INTERFACE" -> ChooseCommonActivity.launch(this,
                isSingleSelect = item.answerType == "SINGLE_SELECT_INTERFACE", isInterface = true,
                attributeId = item.answerResource ?: "", title = title, selectIds = values, position = position)
            "MULTIPLE_SELECT_INTERFACE_GROUP" -> ChooseCommonActivity.launch(this, isGroupSelect = true, isSingleSelect = false,
                isInterface = true, attributeId = item.answerResource ?: "", title = title, selectIds = values, position = position)
            "TREE_SELECT" -> ChooseCommonActivity.launch(this, isSingleSelect = false, attributeId = item.answerResource ?: "",
                title = title, selectIds = values, position = position, multilpleSelect = true)
        }
    }

    private fun datePicker(item: FormItemInfoVosBean, position: Int) {
        // lateinit because the finish and cancel buttons in the layout callback refer to the
        // picker while it is still being built.
        lateinit var picker: com.bigkoo.pickerview.view.TimePickerView
        picker = com.bigkoo.pickerview.builder.TimePickerBuilder(this) { date, _ ->
            item.values = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            item.showData = item.values
            refreshRow(position)
        }.setDate(Calendar.getInstance())
            .setLayoutRes(R.layout.pickerview_clock_in_ymd) { v ->
                v.findViewById<TextView>(R.id.picker_time_title).text = rowName(item)
                v.findViewById<View>(R.id.picker_time_finish).setOnClickListener {
                    // returnData runs the select callback above, which writes the date to the row;
                    // then the picker closes.
                    picker.returnData()
                    picker.dismiss()
                }
                v.findViewById<View>(R.id.picker_time_cancel).setOnClickListener { picker.dismiss() }
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .build()
        picker.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result changes nothing; uploadRow and photoFile keep their values until the
        // next pick.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CHOOSE -> {
                // If the position extra is missing, the -1 default finds no row and the result is
                // dropped.
                val position = data?.getIntExtra("position", -1) ?: -1
                val item = formItems.getOrNull(position) ?: return
                item.values = data?.getStringExtra("ids") ?: ""
                item.showData = data?.getStringExtra("names") ?: ""
                refreshRow(position)
            }
            REQUEST_STAFF -> {
                val position = data?.getIntExtra("fromPosition", -1) ?: -1
                val item = formItems.getOrNull(position) ?: return
                // The staff picker's result is read from WeakCache rather than from the intent.
                item.values = WeakCache.getInstance().get("selectIds") as? String ?: ""
                item.showData = WeakCache.getInstance().get("selectNames") as? String ?: ""
                refreshRow(position)
            }
            REQUEST_IMAGE -> data?.data?.let { upload(listOf(it), true) }
            // A zero-length photo file means the camera wrote nothing, so no upload starts.
            REQUEST_CAMERA -> photoFile?.let { if (it.length() > 0) { MProgressDialog.showProgress(this, ""); presenter.uploadFile(it.path) } }
            REQUEST_FILE -> {
                val clip = data?.clipData
                // A multiple selection arrives in clipData and a single one in data; with neither,
                // nothing is uploaded.
                val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data?.data)
                if (uris.isNotEmpty()) upload(uris, false)
            }
        }
    }

    /** Copies what the picker handed over into the cache (a picker gives content, not a path) and uploads it. */
    private fun upload(uris: List<Uri>, single: Boolean) {
        val paths = uris.mapNotNull { uri ->
            try {
                // File(name).name strips any path parts from the display name, so "a/b.pdf"
                // becomes "b.pdf" and stays in the cache folder. Two picks with the same name
                // overwrite the same cache file.
                val file = File(File(cacheDir, "upload").apply { mkdirs() }, File(displayName(uri)).name)
                // A uri that opens no stream is skipped.
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return@mapNotNull null
                file.path
            } catch (e: Exception) {
                // A failed copy shows its message and skips that uri; the others still upload.
                MToast.makeTextShort(this, e.message ?: "")
                null
            }
        }
        if (paths.isEmpty()) return
        MProgressDialog.showProgress(this, "")
        // A single image goes through uploadFile, which onPhotoUploaded answers; several files go
        // through uploadFiles, which onFilesUploaded answers.
        if (single) presenter.uploadFile(paths[0]) else presenter.uploadFiles(paths)
    }

    private fun displayName(uri: Uri): String {
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            // Uses the provider's display name first, then the uri's last segment, then a
            // timestamp name.
            if (it.moveToFirst() && !it.isNull(0)) return it.getString(0)
        }
        return uri.lastPathSegment?.substringAfterLast('/') ?: ("file_" + System.currentTimeMillis())
    }

    private fun addFiles(files: List<Pair<String?, String?>>) {
        MProgressDialog.dismissProgress()
        // If uploadRow is -1 or out of range, the uploaded files are not attached to any row.
        val item = formItems.getOrNull(uploadRow) ?: return
        // New files are appended to the row's existing files, which are created on first upload.
        val list = item.fileListBeans ?: mutableListOf()
        files.forEach { list.add(FormItemInfoVosBean.FileListBean(it.first, it.second, "")) }
        item.fileListBeans = list
        refreshRow(uploadRow)
    }

    // The uploader answers on its own thread.
    override fun onPhotoUploaded(result: UpLoadPhotoBean.DataBean) = runOnUiThread { addFiles(listOf(result.fileName to result.fileUrl)) }

    override fun onFilesUploaded(data: List<UpLoadFilesListBean.DataBean>) = runOnUiThread { addFiles(data.map { it.fileName to it.fileUrl }) }

    override fun onUploadError(message: String) = runOnUiThread { showError(message) }

    /**
     * Bus, refresh and session callbacks are left empty on this screen.
     */
    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>) {}

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>) {}

    override fun onRefresh() {}

    override fun onSessionChanged() {}
}
