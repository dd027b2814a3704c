/*
 * Collects search criteria for an OC result list and either opens the result screen or hands the
 * criteria back to the caller that started it. Each criterion is held as a string: multi-select
 * ones as comma-separated ids, single ones as an id plus a display name, with "" meaning no
 * filter. Rows launch pickers, and their answers come back through onActivityResult, routed by
 * request code and then by a position or fromPosition extra. Product lines are fetched through
 * ProductSelectPresenter the first time their row is tapped, and only then is the popup built.
 * Staff choices travel to and from StaffSelectActivity under the WeakCache key "staffIds", and on
 * start OpenFlagPresenter decides whether the market area row is shown.
 */
package com.galrenex.system.pms.ui.ocmanage.filter

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cysator.riverchief.framework.base.BaseActivity
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.cysator.riverchief.framework.bean.ProductCommonDataBean
import com.cysator.riverchief.framework.bean.PruductListBean
import com.cysator.riverchief.framework.data.BusEvent
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.StatusBarHelper2
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.MToast
import com.galrenex.pms.prd.R
import com.galrenex.portal.binding.ActivityOcFilterBinding
import com.galrenex.system.pms.ui.chooseCommon.ChooseCommonActivity
import com.galrenex.system.pms.ui.ocmanage.OCSearchResultActivity
import com.galrenex.system.pms.ui.product.ProductSelectActivity
import com.galrenex.system.pms.ui.product.ProductSelectPresenter
import com.galrenex.system.pms.ui.product.ProductSelectView
import com.galrenex.system.pms.ui.staff.StaffSelectActivity
import com.galrenex.system.pms.util.cache.WeakCache
import com.galrenex.system.pms.util.popuwindow.MultipleChoicePopup
import com.galrenex.system.pms.util.popuwindow.SheetItem

/**
 * OC管理筛选界面  OCFilterActivity
 */
class OCFilterActivity:BaseActivity(),ProductSelectView,OpenFlagView{

    companion object {
        /**
         * Opens the screen in one of two modes. With fromMainPager true, only the flag and keyword
         * are sent and plain startActivity is used, so nothing comes back. Otherwise every current
         * criterion is sent as an extra and the screen is started for result with code 21701, so
         * the caller gets the edited criteria in its own onActivityResult. The extra keys here
         * must match the keys read in initViews and written in submitFilter.
         */
        fun start(
            context: Activity,
            fromMainPager:Boolean,
            keyWord: String,
            productLineIds:String="", //产品线id 多个逗号分隔
            productId:String="",  //产品id
            productName:String="",  //产品名称
            areaIds:String="",  //市场区域
            chipFactorys:String="",  //芯片厂家
            packageTypes:String="",  //封装方式
            characteristics:String="",  //产品特征
            certificationIds:String="",  //强制认证
            categorys:String="",  //CAT分类
            productManager:String="",  //产品经理
            productManagerName:String="",  //产品经理
            projectId:String="",    //项目id
            projectName:String="", //项目名称
            projectManager:String="",   //项目经理
            projectManagerName:String="",   //项目经理
        ){
            val intent=Intent(context,OCFilterActivity::class.java)
            intent.putExtra("fromMainPager",fromMainPager)
            intent.putExtra("keyWord",keyWord)
            if(fromMainPager){
                context.startActivity(intent)
            }else{
                // Keys such as "chipFactorys" and "productManager" differ from the field names
                // inside the activity, so a renamed key must be changed in all three places.
                intent.putExtra("productLineIds",productLineIds)
                intent.putExtra("productId",productId)
                intent.putExtra("productName",productName)
                intent.putExtra("areaIds",areaIds)
                intent.putExtra("chipFactorys",chipFactorys)
                intent.putExtra("packageTypes",packageTypes)
                intent.putExtra("characteristics",characteristics)
                intent.putExtra("certificationIds",certificationIds)
                intent.putExtra("categorys",categorys)
                intent.putExtra("productManager",productManager)
                intent.putExtra("productManagerName",productManagerName)
                intent.putExtra("projectId",projectId)
                intent.putExtra("projectName",projectName)
                intent.putExtra("projectManager",projectManager)
                intent.putExtra("projectManagerName",projectManagerName)
                context.startActivityForResult(intent,21701)
            }
        }
    }
    /**
     * Assigned in getCustomContentView; any access before that throws, because the property is
     * lateinit.
     */
    private lateinit var binding: ActivityOcFilterBinding
    override fun getCustomContentView(): View {
        binding= ActivityOcFilterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getLayoutId(): Int {
      return R.layout.activity_oc_filter
    }

    //产品线presenter
    private val productPresenter by lazy {
        // Created on first use in showProductLinePopup. The reference in onDestroy also creates it
        // if the row was never tapped.
        ProductSelectPresenter(repository, preferences)
    }

    //筛选presenter
    private val filterPresenter by lazy {
        // Reports whether the market area row should be shown, through showOpenFlag or
        // showErrorMessage.
        OpenFlagPresenter(repository, preferences)
    }
    //是否是次页首页的筛选
    private var fromMainPager=true

    //定义请求参数
    private val productLineList by lazy {
        // Stays empty until showProductList fills it. showProductLinePopup treats emptiness as the
        // sign to fetch rather than show the popup.
        ArrayList<PruductListBean.DataBean>()
    }   //产品线
    private val productManagerList by lazy { //产品经理
        // Holds the product manager picks. It is handed to the staff picker through WeakCache and
        // refilled from it on return, and its first entry supplies productManagerId and
        // productManagerName.
        ArrayList<OrgEmployeeListBean.DataBean.ListBean>()
    }
    private val projectManagerList by lazy {   //项目经理
        // Project manager counterpart of productManagerList, kept in step with projectManagerId
        // and projectManagerName in the same way.
        ArrayList<OrgEmployeeListBean.DataBean.ListBean>()
    }


    //筛选参数
    private var searchKeyword:String="" //首页商品搜索关键
    /**
     * Multi-select criteria below are comma-separated id lists whose row shows the part count, and
     * "" means not filtered. Single-select ones pair an id with the name shown in their row.
     */
    private var productLineIds:String=""  //产品线id 多个逗号分隔
    private var productId:String=""  //产品id
    private var productName:String=""  //产品名称
    private var areaIds:String=""
    private  var chipFactoryIds:String=""
    private var packageTypeIds:String=""
    private var characteristicIds:String=""
    private var certificationIds:String=""
    private var categoryIds:String=""
    private var productManagerId:String=""
    private var productManagerName:String=""
    private var projectManagerId:String=""
    private var projectManagerName:String=""
    private var projectId:String=""   //项目id
    private var projectName:String="" //项目名称


    override fun initViews() {
        // Only the flag and keyword are read in both modes; the criteria extras exist only when
        // start was called with fromMainPager false.
        fromMainPager=intent.getBooleanExtra("fromMainPager",true)
        searchKeyword=intent.getStringExtra("keyWord") ?:""
        if(!fromMainPager){
            //只在传入值与当前值不同时更新并回显
            val newProductLineIds=intent.getStringExtra("productLineIds") ?:""
            // Each block takes the extra only when it differs from the current field. Since every
            // field starts as "", an empty or missing extra leaves both field and row untouched.
            // The count shown is the number of comma-separated parts, for example "a,b,c" gives 3.
            if(!TextUtils.equals(productLineIds,newProductLineIds)){
                productLineIds=newProductLineIds
                if(newProductLineIds.isNotEmpty()){
                    updateSelectCount(productLineIds.split(",").size,binding.ocFilterProductLineValue,binding.ocFilterProductLineNumber)
                }
            }
            val newProductId=intent.getStringExtra("productId") ?:""
            val newProductName=intent.getStringExtra("productName") ?:""
            // Only the id is compared; the name is copied along with it, so a new name under the
            // same id is ignored.
            if(!TextUtils.equals(productId,newProductId)){
                productId=newProductId
                productName=newProductName
                if(newProductId.isNotEmpty()){
                    setValueOrPlaceholder(productId,productName,binding.ocFilterProductValue)
                }
            }
            val newAreaIds=intent.getStringExtra("areaIds") ?:""
            if(!TextUtils.equals(areaIds,newAreaIds)){
                areaIds=newAreaIds
                if(newAreaIds.isNotEmpty()){
                    updateSelectCount(areaIds.split(",").size,binding.ocFilterMarketAreaValue,binding.ocFilterMarketAreaNumber)
                }
            }
            val newChipFactoryIds=intent.getStringExtra("chipFactorys") ?:""
            if(!TextUtils.equals(chipFactoryIds,newChipFactoryIds)){
                chipFactoryIds=newChipFactoryIds
                if(newChipFactoryIds.isNotEmpty()){
                    updateSelectCount(chipFactoryIds.split(",").size,binding.ocFilterChipManufactureValue,binding.ocFilterChipManufactureNumber)
                }
            }
            val newPackageTypeIds=intent.getStringExtra("packageTypes") ?:""
            if(!TextUtils.equals(packageTypeIds,newPackageTypeIds)){
                packageTypeIds=newPackageTypeIds
                if(newPackageTypeIds.isNotEmpty()){
                    updateSelectCount(packageTypeIds.split(",").size,binding.ocFilterEncapsulationMethodValue,binding.ocFilterEncapsulationMethodNumber)
                }
            }
            val newCharacteristicIds=intent.getStringExtra("characteristics") ?:""
            if(!TextUtils.equals(characteristicIds,newCharacteristicIds)){
                characteristicIds=newCharacteristicIds
                if(newCharacteristicIds.isNotEmpty()){
                    updateSelectCount(characteristicIds.split(",").size,binding.ocFilterFeatureValue,binding.ocFilterFeatureNumber)
                }
            }
            val newCertificationIds=intent.getStringExtra("certificationIds") ?:""
            if(!TextUtils.equals(certificationIds,newCertificationIds)){
                certificationIds=newCertificationIds
                if(newCertificationIds.isNotEmpty()){
                    updateSelectCount(certificationIds.split(",").size,binding.ocFilterMandatoryCertificationValue,binding.ocFilterMandatoryCertificationNumber)
                }
            }
            val newCategoryIds=intent.getStringExtra("categorys") ?:""
            if(!TextUtils.equals(categoryIds,newCategoryIds)){
                categoryIds=newCategoryIds
                if(newCategoryIds.isNotEmpty()){
                    updateSelectCount(categoryIds.split(",").size,binding.ocFilterCatValue,binding.ocFilterCatNumber)
                }
            }
            val newProductManagerId=intent.getStringExtra("productManager") ?:""
            val newProductManagerName=intent.getStringExtra("productManagerName") ?:""
            if(!TextUtils.equals(productManagerId,newProductManagerId)){
                productManagerId=newProductManagerId
                productManagerName=newProductManagerName
                if(newProductManagerId.isNotEmpty()){
                    // Seeding the list means openProductManagerSelect hands this manager to the
                    // picker as already chosen. It is one entry built from the passed id and name.
                    productManagerList.add(
                        OrgEmployeeListBean.DataBean.ListBean(
                            productManagerId,
                            productManagerName
                        )
                    )
                    setValueOrPlaceholder(productManagerId,productManagerName,binding.ocFilterProductManagerValue)
                }
            }

            val newProjectId=intent.getStringExtra("projectId") ?:""
            val newProjectName=intent.getStringExtra("projectName") ?:""
            if(!TextUtils.equals(projectId,newProjectId)){
                projectId=newProjectId
                projectName=newProjectName
                if(newProjectId.isNotEmpty()){
                    setValueOrPlaceholder(projectId,projectName,binding.ocFilterProjectValue)
                }
            }
            val newProjectManagerId=intent.getStringExtra("projectManager") ?:""
            val newProjectManagerName=intent.getStringExtra("projectManagerName") ?:""
            if(!TextUtils.equals(projectManagerId,newProjectManagerId)){
                projectManagerId=newProjectManagerId
                projectManagerName=newProjectManagerName
                if(newProjectManagerId.isNotEmpty()){
                    // Same seeding for the project manager, so the picker opened by
                    // openProjectManagerSelect starts with this entry.
                    projectManagerList.add(
                        OrgEmployeeListBean.DataBean.ListBean(
                            projectManagerId,
                            projectManagerName
                        )
                    )
                    setValueOrPlaceholder(projectManagerId,projectManagerName,binding.ocFilterProjectManagerValue)
                }
            }
        }
        StatusBarHelper2.applyStatusBarPadding(binding.ocFilterTitle.pmsNativeTitleBarLayout,this)
        binding.ocFilterTitle.pmsNativeTitleBarTitle.text=getString(R.string.query_by_filter_criter)
        // Every click handler below acts only when ClickUtils.isClickAllowed() returns true.
        binding.ocFilterTitle.pmsNativeTitleBarBack.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                finish()
            }
        }
        binding.ocFilterReset.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                resetFilter()
            }
        }
        binding.ocFilterSubmit.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                submitFilter()
            }
        }
        binding.ocFilterProductLine.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                showProductLinePopup()
            }
        }
        binding.ocFilterProduct.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                openProductSelect()
            }
        }
        binding.ocFilterMarketAreaGroup.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                // Position 2 is returned in the 120701 result and selects areaIds as the field to
                // update. The current areaIds are passed so the picker can start from them.
                ChooseCommonActivity.launch(this,false,false,false,"/general/v1/region/getAllRegion",
                    getString(R.string.market_area),areaIds,2,false,false,true)
            }
        }
        binding.ocFilterChipManufacture.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                // The attribute id string is passed to ChooseCommonActivity as is; position 3
                // routes the answer back to chipFactoryIds.
                startChooseCommon("390e382f-fa65-4c4b-bff1-7ad2d1af2003",
                    getString(R.string.chip_manufacture),chipFactoryIds,3)
            }
        }
        binding.ocFilterEncapsulationMethod.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                // Position 4 routes the answer to packageTypeIds.
                startChooseCommon("596cd382-d494-4022-a68e-6046bd27554a",
                    getString(R.string.encapsulation_method),packageTypeIds,4)
            }
        }
        binding.ocFilterFeature.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                // Sent with an empty path. Position 5 routes the answer to characteristicIds.
                ChooseCommonActivity.launch(this,false,false,false
                    ,"",getString(R.string.feature),characteristicIds,5,false,true)
            }
        }
        binding.ocFilterMandatoryCertification.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                // Position 6 routes the answer to certificationIds.
                ChooseCommonActivity.launch(this,true,false,true
                    ,"general/v1/verification/all/front",getString(R.string.certification),certificationIds,6)
            }
        }
        binding.ocFilterCat.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                // Position 7 routes the answer to categoryIds.
                startChooseCommon("0690187f-dfab-4268-8967-c7447f2948e4",
                    getString(R.string.cat),categoryIds,7)
            }
        }
        binding.ocFilterProductManager.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                openProductManagerSelect()
            }
        }
        binding.ocFilterProject.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                // Passes the single projectId as the current selection. Position 8 makes the
                // result set both projectId and projectName.
                ChooseCommonActivity.launch(this,false,true,false
                    ,"",getString(R.string.project),projectId,8,true)
            }
        }
        binding.ocFilterProjectManager.setOnClickListener {
            if(ClickUtils.isClickAllowed()){
                openProjectManagerSelect()
            }
        }
        // Runs after the listeners are set; the progress dialog it opens stays up until the
        // open-flag answer arrives.
        loadFilterData()

    }



    //产品线弹出框
    private val productLinePopup by lazy {
        // Built once, on first access, from productLineList and productLineIds as they are at that
        // moment. An item starts checked when its id appears in productLineIds, so a list passed
        // in through start shows as preselected. Items display bean.code and carry bean.id as
        // their value. Later changes live in the popup itself, and resetFilter clears them with
        // clearSelection.
        val list  = ArrayList<SheetItem>()
        for (i in productLineList.indices) {
            val bean: PruductListBean.DataBean = productLineList[i]
            list.add(SheetItem(bean.code, bean.id,containsId(productLineIds,bean.id)))
        }
        val productLinePopupTitle:String=getString(R.string.choose)+getString(R.string.product_line)
        MultipleChoicePopup(this,list,productLinePopupTitle,
            MultipleChoicePopup.MODE_GRID,
            object: MultipleChoicePopup.SelectionCallback{
                override fun onSelectionChanged(selected: List<SheetItem>?) {
                   // Rebuilds productLineIds from the whole current selection on every change. For
                   // example, values "7" and "9" give "7,9" and a count of 2, while a null or
                   // empty selection gives "" and 0.
                   if(selected?.isNotEmpty() == true){
                       val sb= StringBuffer()
                       for (i in selected.indices){
                           if(i!=0){
                               sb.append(",")
                           }
                           // A null value is written as an empty part, so the comma count still
                           // matches the number of selected items.
                           sb.append(selected[i].value ?: "")
                       }
                       productLineIds=sb.toString()
                       val selectCount= selected.size
                       updateSelectCount(selectCount,binding.ocFilterProductLineValue,binding.ocFilterProductLineNumber)
                   }else{
                       productLineIds=""
                       updateSelectCount(0,binding.ocFilterProductLineValue,binding.ocFilterProductLineNumber)
                   }
                }
            })
    }

    /**
     * Matches whole comma-separated parts only, so id "12" is not found in "1,123". An empty list
     * returns false without splitting.
     */
    private fun containsId(selectIds:String,id: String):Boolean{
        if(selectIds.isNotEmpty()){
            val ids= selectIds.split(",")
            for (x in ids.indices){
                if(ids[x] == id){
                    return true
                }
            }
        }
        return false
    }


    /**
     * Fills in the fixed arguments shared by the attribute-based pickers. singleSelect defaults to
     * false, so these rows allow several choices unless a caller asks otherwise.
     */
    private fun startChooseCommon(attributeId:String,titleName:String,selectIds:String, position:Int,singleSelect:Boolean=false){
        ChooseCommonActivity.launch(this,false,singleSelect,false
            ,attributeId,titleName,selectIds,position)
    }
    /**
     * The fixed values are passed to ProductSelectActivity as they stand, together with the
     * current productId so the picker can show it. The choice comes back under request code 113001
     * as selectProductId and selectProductName.
     */
    private fun openProductSelect() {
        //跳转到产品选择
        val mProductName = "1"
        val deviceType = "SMART"
        ProductSelectActivity.start(this, false, true, false,
            "", mProductName, deviceType, productId, true)

    }

    //筛选产品线
    private fun showProductLinePopup(){
        // The first tap fetches the list and opens nothing; showProductList opens the popup once
        // data arrives. The popup is lazy and reads productLineList only when built, so it must
        // not be touched before the list is loaded.
        if(productLineList.size<=0){
            // Attaching only when not yet attached lets repeated taps reuse the same view binding.
            if (!productPresenter.isViewAttached){
                productPresenter.attachView(this)
            }
            // Paired with MProgressDialog.dismissProgress in showProductList and showProductListError.
            MProgressDialog.showProgress(this, "")
            productPresenter.loadProductList(true,"","",true)
        } else{
            togglePopup(productLinePopup)
        }

    }



    //项目经理
    private val REQUEST_PROJECT_MANAGER = 2
    //产品经理
    private val REQUEST_PRODUCT_MANAGER = 1
    //项目经理选择
    private fun openProjectManagerSelect() {
        Logger.log("staffIds  mSelectProjectManager== " + projectManagerList.size)
        // Both pickers write to the same "staffIds" key, so the latest call wins.
        // restoreStaffSelection reads this key after the picker returns.
        WeakCache.getInstance().put("staffIds", projectManagerList)
        StaffSelectActivity.start(this, false, true, REQUEST_PROJECT_MANAGER, title = getString(R.string.choose_project_manager))
    }

    //产品经理选择
    private fun openProductManagerSelect() {
        // Stores the current product manager picks under "staffIds" so the picker can start from
        // them.
        WeakCache.getInstance().put("staffIds", productManagerList)
        Logger.log("staffIds  mSelectPeopleManager== " + productManagerList.size)
        val mProductManagerTitle = getString(R.string.choose_product_manager)
        StaffSelectActivity.start(this, false, true, REQUEST_PRODUCT_MANAGER, false, null, mProductManagerTitle)
    }


    /**
     * Reads the "staffIds" cache entry after the picker returns and appends its people to
     * selectPeople, which the caller has already cleared. In single mode only the first entry is
     * used and its name is shown. In multi mode every ListBean entry is added, other types are
     * skipped, and the row shows the count. An empty list shows the placeholder in single mode or
     * a count of 0 in multi mode. If the entry is not a MutableList, nothing is added and the row
     * is left unchanged.
     */
    private fun restoreStaffSelection(
        isSingleSelect: Boolean, selectPeople: MutableList<OrgEmployeeListBean.DataBean.ListBean>,
        valueTv: TextView, numberTv: TextView) {
        val obj: Any? = WeakCache.getInstance().get("staffIds")
        if (obj is MutableList<*>) {
            if (obj.isNotEmpty()) {
                if (isSingleSelect) {
                    val obj2 = obj[0]
                    if (obj2 is OrgEmployeeListBean.DataBean.ListBean) {
                        selectPeople.add(obj2)
                        setValueOrPlaceholder(obj2.userId,
                            obj2.name,  valueTv)
                    }
                } else {
                    for (`object` in obj) {
                        if (`object` is OrgEmployeeListBean.DataBean.ListBean) {
                            selectPeople.add(`object`)
                        }
                    }
                    updateSelectCount(selectPeople.size, valueTv,numberTv)
                }

            } else {
                if (isSingleSelect) {
                    setValueOrPlaceholder("","",  valueTv)
                } else {
                    updateSelectCount(selectPeople.size,valueTv,numberTv)
                }
            }
        }
    }

    /**
     * Called once from initViews; the presenter is attached only if needed.
     */
    private fun loadFilterData(){
        // MProgressDialog.showProgress is paired with MProgressDialog.dismissProgress in showOpenFlag and showErrorMessage, which is where this
        // load ends.
        MProgressDialog.showProgress(this, "")
        if (!filterPresenter.isViewAttached){
            filterPresenter.attachView(this)
        }
        filterPresenter.loadOpenFlag()

    }

    /**
     * Only a true answer changes anything, by making the market area row and its divider visible.
     * A false answer leaves them as the layout has them.
     */
    override fun showOpenFlag(open: Boolean) {
        MProgressDialog.dismissProgress()
        if (open){
            binding.ocFilterMarketAreaGroup.visibility=View.VISIBLE
            binding.ocFilterMarketAreaGroupLine.visibility=View.VISIBLE
        }
    }

    /**
     * Only closes the progress dialog; msg is not shown, and the market area row stays as the
     * layout has it.
     */
    override fun showErrorMessage(msg: String) {
        MProgressDialog.dismissProgress()
    }

    //重置筛选
    private fun resetFilter(){
        productLineIds=""
        productId=""
        productName=""
        areaIds=""
        chipFactoryIds=""
        packageTypeIds=""
        characteristicIds=""
        certificationIds=""
        categoryIds=""
        productManagerId=""
        productManagerName=""
        projectId=""
        projectName=""
        projectManagerId=""
        projectManagerName=""
        productManagerList.clear()
        projectManagerList.clear()

        // Touching the lazy popup while the list is empty would build it with no items and keep it
        // that way. The size check avoids building it here.
        if (productLineList.size>0){
            productLinePopup.clearSelection()
        }

        updateSelectCount(0,binding.ocFilterProductLineValue,binding.ocFilterProductLineNumber)
        setValueOrPlaceholder("","",binding.ocFilterProductValue)
        updateSelectCount(0,binding.ocFilterMarketAreaValue,binding.ocFilterMarketAreaNumber)
        updateSelectCount(0,binding.ocFilterChipManufactureValue,binding.ocFilterChipManufactureNumber)
        updateSelectCount(0,binding.ocFilterEncapsulationMethodValue,binding.ocFilterEncapsulationMethodNumber)
        updateSelectCount(0,binding.ocFilterFeatureValue,binding.ocFilterFeatureNumber)
        updateSelectCount(0,binding.ocFilterMandatoryCertificationValue,binding.ocFilterMandatoryCertificationNumber)
        updateSelectCount(0,binding.ocFilterCatValue,binding.ocFilterCatNumber)
        setValueOrPlaceholder("","",binding.ocFilterProductManagerValue)
        setValueOrPlaceholder("","",binding.ocFilterProjectValue)
        setValueOrPlaceholder("","",binding.ocFilterProjectManagerValue)
    }

    /**
     * Decides by id, not name. A non-empty id shows the name in the dark color, even if the name
     * is empty, while an empty id shows the "please choose" text in gray.
     */
    private fun setValueOrPlaceholder( id: String, name: String, textView: TextView) {
        if (!TextUtils.isEmpty(id)) {
            textView.text = name
            textView.setTextColor(ContextCompat.getColor(activity,R.color.drak_22))
        } else {
            textView.text = getString(R.string.please_choose)
            textView.setTextColor(ContextCompat.getColor(activity,R.color.gray_cc))
        }
    }

    //更新选中数量
    private fun updateSelectCount(idsSize: Int,valueTv: TextView,selectNumber: TextView) {
        if (idsSize > 0) {
            valueTv.visibility = View.INVISIBLE
            selectNumber.visibility = View.VISIBLE
        } else {
            valueTv.visibility =View.VISIBLE
            selectNumber.visibility =  View.GONE
        }
        selectNumber.text = idsSize.toString()
    }

    /**
     * Shows the popup above the bottom bar, or closes it if it is already showing.
     */
    private fun togglePopup(popu: MultipleChoicePopup) {
        if (popu.isShowing) {
            popu.dismiss()
        } else {
            popu.show(binding.ocFilterBottomBar)
        }
    }




    //提交筛选
    private fun submitFilter() {
        // In main-pager mode this screen stays open and passes 2, the keyword and every criterion
        // to OCSearchResultActivity in the order that start expects.
        if(fromMainPager){
            OCSearchResultActivity.start(this,2,
                searchKeyword,productLineIds,productId,productName,areaIds,
                chipFactoryIds,packageTypeIds,characteristicIds,certificationIds,
                categoryIds,productManagerId,productManagerName,projectId,projectName,
                projectManagerId, projectManagerName
            )
        }else{
            // Uses the same keys as the start extras, so the caller can read them back the way
            // initViews reads them.
            val data = Intent().apply {
                putExtra("productLineIds",productLineIds)
                putExtra("productId",productId)
                putExtra("productName",productName)
                putExtra("areaIds",areaIds)
                putExtra("chipFactorys",chipFactoryIds)
                putExtra("packageTypes",packageTypeIds)
                putExtra("characteristics",characteristicIds)
                putExtra("certificationIds",certificationIds)
                putExtra("categorys",categoryIds)
                putExtra("productManager",productManagerId)
                putExtra("productManagerName",productManagerName)
                putExtra("projectId",projectId)
                putExtra("projectName",projectName)
                putExtra("projectManager",projectManagerId)
                putExtra("projectManagerName",projectManagerName)

            }
            setResult(RESULT_OK,data)
            finish()
        }

    }

    //获取用户选中
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every branch acts only on RESULT_OK, so a cancelled picker leaves all criteria as they
        // were.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                120101 -> {  //人员选中
                    if (data != null) {
                        // A missing fromPosition gives -1, which matches neither request constant,
                        // so neither list is cleared or changed.
                        val p=data.getIntExtra("fromPosition",-1)
                        val isSinglePick=data.getBooleanExtra("isSingleSelect",false)
                        // Any exception while restoring is logged and swallowed, so the list and
                        // row keep whatever state was reached.
                        try {
                            if (p == REQUEST_PRODUCT_MANAGER){
                                productManagerList.clear()
                                restoreStaffSelection(isSinglePick,productManagerList,binding.ocFilterProductManagerValue
                                ,binding.ocFilterProductManagerNumber)
                                // The id and name fields always take the first entry, even in
                                // multi mode. If three managers are returned, the row shows 3 but
                                // productManagerId holds only the first userId.
                                if(productManagerList.size>0){
                                    productManagerName=productManagerList[0].name ?:""
                                    productManagerId=productManagerList[0].userId ?:""
                                }else{
                                    productManagerName=""
                                    productManagerId=""
                                }
                            }else if(p == REQUEST_PROJECT_MANAGER){
                                projectManagerList.clear()
                                restoreStaffSelection(isSinglePick,projectManagerList,binding.ocFilterProjectManagerValue
                                    ,binding.ocFilterProjectManagerNumber)
                                // Same first-entry rule for the project manager; an empty list
                                // clears both the id and the name.
                                if(projectManagerList.size>0){
                                    projectManagerName=projectManagerList[0].name ?:""
                                    projectManagerId=projectManagerList[0].userId ?:""
                                }else{
                                    projectManagerName=""
                                    projectManagerId=""
                                }
                            }
                        } catch (e:Exception) {
                            Logger.log(e.message)
                        }
                    }
                }
                113001 -> {  //产品选中
                    if(data != null){
                        // Overwrites the product unconditionally; an empty id makes the row show
                        // the placeholder.
                        productId=data.getStringExtra("selectProductId")?:""
                        productName=data.getStringExtra("selectProductName")?:""
                        setValueOrPlaceholder(productId,productName,binding.ocFilterProductValue)
                    }
                }
                120701->{
                    if(data != null){
                        val id=data.getStringExtra("ids")?:""
                        val name=data.getStringExtra("names")?:""
                        // The position is the one each row passed to ChooseCommonActivity. A
                        // missing position gives -1, which matches no branch, so the result is
                        // ignored.
                        val position=data.getIntExtra("position",-1)
                        when(position){
                            2->{ //市场区域
                                // Updates only on change. An empty answer shows a count of 0,
                                // while "5,9" shows 2.
                                if(!TextUtils.equals(id,areaIds)){
                                    areaIds=id
                                    if(id.isEmpty()){
                                        updateSelectCount(0,binding.ocFilterMarketAreaValue,binding.ocFilterMarketAreaNumber)
                                    }else{
                                        val ids=id.split(",")
                                        updateSelectCount(ids.size,binding.ocFilterMarketAreaValue,binding.ocFilterMarketAreaNumber)
                                    }
                                }
                            }
                            3->{ //芯片厂家
                                if(!TextUtils.equals(id,chipFactoryIds)){
                                    chipFactoryIds=id
                                    if(id.isEmpty()){
                                        updateSelectCount(0,binding.ocFilterChipManufactureValue,binding.ocFilterChipManufactureNumber)
                                    }else{
                                        val ids=chipFactoryIds.split(",")
                                        updateSelectCount(ids.size,binding.ocFilterChipManufactureValue,binding.ocFilterChipManufactureNumber)
                                    }
                                }
                            }
                            4->{ //封装方式
                                if(!TextUtils.equals(id,packageTypeIds)){
                                    packageTypeIds=id
                                    if(id.isEmpty()){
                                        updateSelectCount(0,binding.ocFilterEncapsulationMethodValue,binding.ocFilterEncapsulationMethodNumber)
                                    }else{
                                        val ids=packageTypeIds.split(",")
                                        updateSelectCount(ids.size,binding.ocFilterEncapsulationMethodValue,binding.ocFilterEncapsulationMethodNumber)
                                    }
                                }
                            }
                            5->{ //产品特点
                                if(!TextUtils.equals(id,characteristicIds)){
                                    characteristicIds=id
                                    if(id.isEmpty()){
                                        updateSelectCount(0,binding.ocFilterFeatureValue,binding.ocFilterFeatureNumber)
                                    }else{
                                        val ids=characteristicIds.split(",")
                                        updateSelectCount(ids.size,binding.ocFilterFeatureValue,binding.ocFilterFeatureNumber)
                                    }
                                }
                            }
                            6->{  //强制认证
                                if(!TextUtils.equals(id,certificationIds)){
                                    certificationIds=id
                                    if(id.isEmpty()){
                                        updateSelectCount(0,binding.ocFilterMandatoryCertificationValue,binding.ocFilterMandatoryCertificationNumber)
                                    }else{
                                        val ids=certificationIds.split(",")
                                        updateSelectCount(ids.size,binding.ocFilterMandatoryCertificationValue,binding.ocFilterMandatoryCertificationNumber)
                                    }
                                }
                            }

                            7->{ //CAT
                                if(!TextUtils.equals(id,categoryIds)){
                                    categoryIds=id
                                    if(id.isEmpty()){
                                        updateSelectCount(0,binding.ocFilterCatValue,binding.ocFilterCatNumber)
                                    }else{
                                        val ids=categoryIds.split(",")
                                        updateSelectCount(ids.size,binding.ocFilterCatValue,binding.ocFilterCatNumber)
                                    }
                                }
                            }
                            8->{ //项目
                                // Compares by id only, and takes the returned name together with
                                // the id.
                                if(!TextUtils.equals(id,projectId)){
                                    projectId=id
                                    projectName=name
                                    setValueOrPlaceholder(id,name,binding.ocFilterProjectValue)
                                }
                            }
                        }
                    }
                }
                121302 ->{
                    if(data != null){
                        // Only the stored keyword changes here; no view shows it. It is used by
                        // submitFilter in main-pager mode.
                        val keyWord=data.getStringExtra("searchkey") ?:""
                        if(!TextUtils.equals(searchKeyword,keyWord)){
                            searchKeyword=keyWord
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Both presenters are detached so their callbacks no longer reach this finished activity.
        super.onDestroy()
        productPresenter.detachView()
        filterPresenter.detachView()
    }

    override fun onUpdateEvents(types: MutableList<BusEvent.UpdateType>) {

    }

    override fun onSaveEvents(types: MutableList<BusEvent.SaveType>) {

    }

    override fun onSessionChanged() {

    }




    override fun showProductListError(msg: String) {
        // Closes the dialog opened in showProductLinePopup and shows the message. productLineList
        // stays empty, so the next tap fetches again.
        MProgressDialog.dismissProgress()
        MToast.makeTextShort(this, msg)
    }

    override fun showProductList(mDatas: List<PruductListBean.DataBean>) {
        // Replaces the list before togglePopup, because togglePopup builds the lazy popup from
        // productLineList on first access.
        MProgressDialog.dismissProgress()
        productLineList.clear()
        productLineList.addAll(mDatas)
        togglePopup(productLinePopup)
    }


    override fun onRefresh() {

    }

    override fun showProductCommonData(
        isProduct: Boolean,
        models: List<ProductCommonDataBean.DataBean>
    ) {

    }


    override fun showProductCommonError(msg: String) {
    }

    override fun usesEventBus(): Boolean {
        return false
    }

}
