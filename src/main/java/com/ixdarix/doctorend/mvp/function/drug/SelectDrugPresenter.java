/*
 * Fetches drug data through a DrugModel and forwards each response to the SelectDrugView passed to
 * the constructor. It also merges one pharmacy's selected drugs into a shared per-pharmacy list.
 * Each request method hands the model an RxJava Observer. Only that Observer's onNext does work:
 * it calls the one view method that matches the request, while the subscription, error and
 * completion callbacks do nothing. saveDrugInfo works apart from the requests and changes the list
 * the caller passes in.
 */
package com.ixdarix.doctorend.mvp.function.drug;

import com.common.bean.DocGoods;
import com.common.bean.Drug;
import com.common.bean.DrugList;
import com.common.bean.DrugType;
import com.common.bean.SendCustomMessageBean;
import com.common.model.DrugModel;
import com.common.utils.EmptyUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectDrugPresenter extends SelectDrugContracts.Presenter<SelectDrugContracts.SelectDrugView> {

    /**
     * Set once in the constructor; every callback reports to this view directly.
     */
    private SelectDrugContracts.SelectDrugView selectDrugView;
    private DrugModel drugModel;

    public SelectDrugPresenter(SelectDrugContracts.SelectDrugView selectDrugView) {
        this.selectDrugView = selectDrugView;
        this.drugModel = new DrugModel();
    }

    @Override
    public void getDrugType(String url, boolean isShow, Map<String, String> param) {

        // The url is passed through to the model unchanged, so the caller chooses the endpoint.
        // The parsed DrugType goes to showGetType.
        drugModel.getDrugType(url, param, new Observer<DrugType>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DrugType drug) {
                selectDrugView.showGetType(drug);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getDrug(String url, boolean isShow, Map<String, String> param) {
        // Same pattern as getDrugType, with the caller's url; the Drug result is delivered through
        // showGetInfo.
        drugModel.getDrug(url, param, new Observer<Drug>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Drug drug) {
                selectDrugView.showGetInfo(drug);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void getDocGoods(boolean isShow, Map<String, String> param) {
        // No url is passed here, unlike the two methods above. The model chooses the endpoint, and
        // the result reaches the view as showGetInfo1.
        drugModel.getDocGoods(param, new Observer<DocGoods>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(DocGoods drug) {
                selectDrugView.showGetInfo1(drug);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void recommendDrug(boolean isShow, Map<String, String> param) {
        // A successful recommendation response is handed to getRecommendSuccess for the view to
        // act on.
        drugModel.recommendDrug(param, new Observer<SendCustomMessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(SendCustomMessageBean drug) {
                selectDrugView.getRecommendSuccess(drug);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 保存选中的药品
     *
     * @param drugList      数据源
     * @param drugs         当前需保存的药品
     * @param drugstore_id  药店id
     */
    public void saveDrugInfo(List<DrugList> drugList, List<DrugList.Drug> drugs, String drugstore_id) {
        // Edits drugList in place, grouping selections by drugstore id. An existing entry for
        // drugstore_id is replaced by a new entry holding drugs, or removed when drugs is empty.
        // If the id was never seen, a new entry is appended. Example: entries A and B, with
        // drugstore_id B and two drugs, give A and a new B holding the two drugs. With no drugs
        // they give only A.
        if (EmptyUtils.isNotEmpty(drugList)) {
            // Records every store id met in the loop, so the check after the loop knows whether
            // drugstore_id matched any entry.
            List<String> idList = new ArrayList<>();
            for (int i = 0; i < drugList.size(); i++) {
                idList.add(drugList.get(i).getDrugstoreId());
                if (drugList.get(i).getDrugstoreId().equals(drugstore_id)) {
                    if (drugs.size() == 0) {
                        drugList.remove(i);
                    } else {
                        // A fresh DrugList replaces the old entry instead of editing it, so the
                        // old entry object is left as it was.
                        DrugList secondDrugList = new DrugList();
                        secondDrugList.setDrugstoreId(drugstore_id);
                        secondDrugList.setList(drugs);
                        drugList.set(i, secondDrugList);
                    }
                }
            }
            // An unmatched id is appended whatever the size of drugs; a removed entry's id is
            // still in idList, so it is not added back.
            if (!idList.contains(drugstore_id)) {
                DrugList secondDrugList = new DrugList();
                secondDrugList.setDrugstoreId(drugstore_id);
                secondDrugList.setList(drugs);
                drugList.add(secondDrugList);
            }
        } else {
            // When drugList is empty, only a non-empty selection creates an entry, so an empty
            // selection leaves the list empty.
            if (drugs.size() != 0) {
                DrugList secondDrugList = new DrugList();
                secondDrugList.setDrugstoreId(drugstore_id);
                secondDrugList.setList(drugs);
                drugList.add(secondDrugList);
            }
        }
    }
}
