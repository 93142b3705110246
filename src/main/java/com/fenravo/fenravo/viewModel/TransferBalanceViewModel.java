/*
 * Holds the state of a balance-transfer screen: the sender's packages, the list of recipients, and
 * the amount, comment, package and gift card chosen for the transfer. Each request method builds
 * an ApiManager call and passes it, with one SingleLiveEvent, to the inherited executeCall, and
 * the screen watches those events through the getters. setupPackages and getBackagePosition read
 * the package response held in packagesObserver. addFtchedUser reads the lookup response in
 * fitchedUserObserver to grow transfereeList. transferBalance then splits transfereeList into ids,
 * emails and phones and sends them with the chosen package, balance, comment and gift card id.
 */
package com.fenravo.fenravo.viewModel;

import com.google.gson.Gson;
import com.fenravo.common.SingleLiveEvent;
import com.fenravo.common.base.BaseViewModel;
import com.fenravo.common.networking.IViewState;
import com.fenravo.fenravo.API.ApiManager;
import com.fenravo.fenravo.Model.CurrentPackage;
import com.fenravo.fenravo.Model.CurrentPakageResponseModel;
import com.fenravo.fenravo.Model.ResponseModel;
import com.fenravo.fenravo.Model.StudentsResponse;
import com.fenravo.fenravo.Model.TransferBalance.GiftsResponseModel;
import com.fenravo.fenravo.Model.User;
import com.fenravo.fenravo.R;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Single;

public class TransferBalanceViewModel extends BaseViewModel {


    /**
     * Chooses which field a recipient lookup searches by; getKey turns it into the request key,
     * and MobileNumber is the starting value.
     */
    public enum SearchType {Email, MobileNumber, UserName}


    /**
     * Recipients gathered by addFtchedUser; entries with an id are known students, and entries
     * without one carry only the searched email, phone or username.
     */
    public ArrayList<User> transfereeList = new ArrayList<User>();
    /**
     * Staging slot that setSelectedPackage copies into selectedPackage; transferBalance reads
     * selectedPackage's id, so it must be non-null by then.
     */
    public CurrentPackage selectedPacageModel;
    public CurrentPackage selectedPackage = null;
    /**
     * Sum of remaining minutes over every fetched package, Free and unlimited ones included;
     * setupPackages adds to it on each call and nothing here resets it.
     */
    public float allPackagesBalance = 0;
    public SearchType searchType = SearchType.MobileNumber;

    SingleLiveEvent<IViewState<CurrentPakageResponseModel>> packagesObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> fitchedUserObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<GiftsResponseModel>> giftCardsObserver = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<StudentsResponse>> studentsResponse = new SingleLiveEvent<>();
    SingleLiveEvent<IViewState<ResponseModel>> transferObserver = new SingleLiveEvent<>();
    private String comment = "";
    /**
     * The searched text, set through setValue; only the 201 branch of addFtchedUser reads it, so
     * setValue must be called before that branch runs.
     */
    private String value = "";
    private String selectedInvitationId = "";
    private float transferBalance = 0.0f;

    public void getCurrentPackages() {
        ApiManager apiManager = new ApiManager();
        Single<CurrentPakageResponseModel> call = apiManager.getPackagesCalls(true).getCurrentPackages();
        executeCall(call, packagesObserver);
    }


    public SingleLiveEvent<IViewState<CurrentPakageResponseModel>> getPackagesObserver() {
        return packagesObserver;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getFitchedUserObserver() {
        return fitchedUserObserver;
    }

    public SingleLiveEvent<IViewState<StudentsResponse>> getStudentsResponse() {
        return studentsResponse;
    }

    public SingleLiveEvent<IViewState<ResponseModel>> getTransferObserver() {
        return transferObserver;
    }

    public SingleLiveEvent<IViewState<GiftsResponseModel>> getGiftCardsObserver() {
        return giftCardsObserver;
    }


    /**
     * Rebuilds the held package list with a synthetic entry at index 0 whose id is "0" and whose
     * name is the given balance text, followed by the paid, limited packages. It does nothing
     * until a response with a non-null item list is held. For example, a Free package with 10
     * minutes and a paid, limited one with 30 give the list [balance entry, paid package], and
     * allPackagesBalance grows by 40.
     */
    public void setupPackages(String balance) {
        if (packagesObserver.getValue() == null) {
            return;
        }
        if (packagesObserver.getValue().fetchData() == null) {
            return;
        }
        if (packagesObserver.getValue().fetchData().getItems() == null) {
            return;
        }

        CurrentPackage customPackage = new CurrentPackage();
        customPackage.setId("0");
        customPackage.setType("");
        customPackage.setTransactionId(" ");
        customPackage.setPackageName(balance);
        ArrayList<CurrentPackage> updatedItems = new ArrayList<CurrentPackage>();
        updatedItems.add(customPackage);
        for (CurrentPackage package1 : packagesObserver.getValue().fetchData().getItems()) {
            allPackagesBalance = allPackagesBalance + package1.getRemmainningMinutes();
            // Free and unlimited packages are left out of the list but still counted in
            // allPackagesBalance above.
            if (!package1.getType().equals("Free") && !package1.isUnlimited()) {
                updatedItems.add(package1);
            }
        }
        // The new list replaces the items inside the held response, so getBackagePosition and any
        // later reader see the synthetic entry at index 0.
        packagesObserver.getValue().fetchData().setItems(updatedItems);

    }

    /**
     * Copies selectedPacageModel into selectedPackage; the position argument is not read.
     */
    public void setSelectedPackage(int position) {
        selectedPackage = selectedPacageModel;
    }

    public void setComment(String c) {
        comment = c;
    }


    public void setSelectedInvitaionId(String id) {
        selectedInvitationId = id;
    }

    public void setTransferBalance(float balance) {
        transferBalance = balance;
    }

    public void setValue(String value) {
        this.value = value;
    }


    /**
     * Returns 0 while no package list is held, otherwise the index of selectedPackage in the
     * rebuilt list, or -1 from indexOf when it is not in the list.
     */
    public int getBackagePosition() {

        if (packagesObserver.getValue() == null) {
            return 0;
        }
        if (packagesObserver.getValue().fetchData() == null) {
            return 0;
        }
        if (packagesObserver.getValue().fetchData().getItems() == null) {
            return 0;
        }
        return packagesObserver.getValue().fetchData().getItems().indexOf(selectedPackage);
    }

    public void getGiftCard() {
        ApiManager apiManager = new ApiManager();
        Single<GiftsResponseModel> call = apiManager.getDependentCalls(true).getGiftCard();

        executeCall(call, giftCardsObserver);
    }

    public void fetchTransferStudent(String value) {


        // The lookup key follows searchType through getKey; the current recipient count is sent as
        // a string next to it.
        HashMap<String, String> body = new HashMap<>();
        body.put(getKey(), value);
        body.put("transferedStudentListLength", String.valueOf(transfereeList.size()));

        ApiManager apiManager = new ApiManager();
        Single<ResponseModel> call = apiManager.getDependentCalls(true).fetchTransferStudent(body);
        executeCall(call, fitchedUserObserver);
    }

    public String getKey() {
        if (searchType == SearchType.Email) {
            return "email";
        } else if (searchType == SearchType.UserName) {
            return "username";
        }
        return "phone";
    }

    /**
     * Reads the last lookup response and, on a new recipient, appends it to transfereeList and
     * returns -1. It returns the already-on-list string resource when the recipient is a
     * duplicate. It also returns -1 when there is no response data, no student in a 200 reply, or
     * any other status code.
     */
    public int addFtchedUser() {

        if (fitchedUserObserver.getValue() != null) {
            if (fitchedUserObserver.getValue().fetchData() == null) {
                return -1;
            }
            if (fitchedUserObserver.getValue().fetchData().getStatusCode() == 200) {
                if (fitchedUserObserver.getValue().fetchData().getStudent() == null) {
                    return -1;
                }
                Log.d("addedUserAlex", String.valueOf(new Gson().toJson(fitchedUserObserver.getValue().fetchData().getStudent())));
                User newUser = fitchedUserObserver.getValue().fetchData().getStudent();
                // Records how the user was found, so transferBalance can later route users without
                // an id to the right list.
                newUser.setSearch_type(getKey());
                newUser.setFullName(newUser.getFullName());
                newUser.setEmail(newUser.getEmail());
                newUser.setPhone(newUser.getPhone());
                newUser.setAvatarurl(newUser.getAvatarUrl());

                boolean isAdded = false;
                // A 200 reply is matched against existing recipients by id.
                for (User user : transfereeList) {
                    if (newUser.getId().equals(user.getId())) {
                        isAdded = true;
                    }
                }
                if (isAdded) {

                    return R.string.student_already_on_list;
                } else {
                    transfereeList.add(newUser);

                }

            } else if (fitchedUserObserver.getValue().fetchData().getStatusCode() == 201) {

                // A 201 reply builds a placeholder from the searched value. Duplicates are checked
                // by username, and a username search fills neither email nor phone.
                User ad = new User();
                ad.setFullName("");
                ad.setUserName(value);
                ad.setAvatarurl("");
                ad.setSearch_type(getKey());
                if (getKey().equals("email")) {
                    ad.setEmail(value);
                } else if (getKey().equals("phone")) {
                    ad.setPhone(value);
                }
                boolean isAdded = false;
                for (User user : transfereeList) {
                    if (ad.getUserName().equals(user.getUserName())) {
                        isAdded = true;
                    }
                }
                if (isAdded) {
                    return R.string.student_already_on_list;
                }
                transfereeList.add(ad);

            }
        }


        return -1;
    }

    /**
     * Unlike fetchTransferStudent, the body key here is the caller's type string, used as is.
     */
    public void getStudentsResult(String query, String type) {
        HashMap<String, Object> body = new HashMap<>();
        body.put(type, query);
        ApiManager apiManager = new ApiManager();
        Single<StudentsResponse> call = apiManager.getDependentCalls(true).getStudents(body);

        executeCall(call, studentsResponse);
    }

    public void transferBalance(Boolean isCharatyGiftCard) {
        ArrayList<String> students = new ArrayList<>();
        ArrayList<String> emails = new ArrayList<>();
        ArrayList<String> phones = new ArrayList<>();

        // Users with an id go to ids; users without one go to emails or phones by search type, so
        // an id-less username entry is sent in none of the three lists.
        for (User student : transfereeList) {
            if (student.getId() == null) {
                if (student.getSearch_type().equals("email")) {
                    emails.add(student.getEmail());
                } else if (student.getSearch_type().equals("phone")) {
                    phones.add(student.getPhone());
                }
            } else {
                students.add(student.getId());
            }
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", students);
        // The isCharityGift key is sent only when the flag is true, and comment is sent only when
        // non-empty.
        if (isCharatyGiftCard) {
            map.put("isCharityGift", isCharatyGiftCard);
        }

        if (!comment.isEmpty()) {
            map.put("comment", comment);

        }
        map.put("emails", emails);
        map.put("phones", phones);
        map.put("packageId", selectedPackage.getId());
        map.put("balance", transferBalance);
        map.put("giftCardId", selectedInvitationId);

        ApiManager apiManager = new ApiManager();
        Single<ResponseModel> call = apiManager.getDependentCalls(true).transferBalance(map);
        executeCall(call, transferObserver);
    }
}
