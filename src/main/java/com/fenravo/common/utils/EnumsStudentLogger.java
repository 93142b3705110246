package com.fenravo.common.utils;

public class EnumsStudentLogger {

    /**
     * The student app's screen and event names for logging; toString() gives the logged name.
     */
    public enum LoggerNames {
        Add_Dependent("StudentAddDependent"),
        addDependent("StudentAddDependent"),
        addPlan1("StudentAddPlan1"),
        addPlan2("StudentAddPlan2"),
        addTeacherToFavorites("StudentAddTeacherToFavorites"),
        balanceReportScreen("StudentBalanceReportScreen"),
        balanceTransfer("StudentBalanceTransfer"),
        buyNewPackage("StudentBuyNewPackage"),
        buyNewPackageList("StudentBuyNewPackageList"),
        callRandomTeacher("StudentCallRandomTeacher"),
        callTeacherByAudio("StudentCallTeacherByAudio"),
        callTeacherByAudio_favoriteTeachers("StudentCallTeacherByAudioFavoriteTeachers"),
        callTeacherByAudio_subscribedTeachers("StudentCallTeacherByAudioSubscribedTeachers"),
        callTeacherByAudio_subscribedTeachers_profile("StudentCallTeacherByAudioSubscribedTeachersProfile"),
        callTeacherByAudio_teacherList("StudentCallTeacherByAudioTeacherList"),
        callTeacherByAudio_teacherList_profile("StudentCallTeacherByAudioTeacherListProfile"),
        callTeacherByVideo("StudentCallTeacherByVideo"),
        callTeacherByVideo_favoriteTeachers("StudentCallTeacherByVideoFavoriteTeachers"),
        callTeacherByVideo_subscribedTeachers("StudentCallTeacherByVideoSubscribedTeachers"),
        callTeacherByVideo_subscribedTeachers_profile("StudentCallTeacherByVideoSubscribedTeachersProfile"),
        callTeacherByVideo_teacherList("StudentCallTeacherByVideoTeacherList"),
        callTeacherByVideo_teacherList_profile("StudentCallTeacherByVideoTeacherListProfile"),
        calling("StudentCalling"),
        changeLanguage("StudentChangeLanguage"),
        chooseRegisterMethod("StudentChooseRegisterMethod"),
        connectingToTeacherByAudio("StudentConnectingToTeacherByAudio"),
        connectingToTeacherByVideo("StudentConnectingToTeacherByVideo"),
        contactUs("StudentContactUs"),
        deletePath("StudentDeletePath"),
        deletePlan("StudentDeletePlan"),
        dependentProfile("StudentDependentProfile"),
        editDependent("StudentEditDependent"),
        editMyProfile("StudentEditMyProfile"),
        emailLogin("StudentLoginByEmail"),
        emailRegister("StudentEmailRegister"),
        failedToConnectWithTeacherByAudio("StudentFailedToConnectWithTeacherByAudio"),
        failedToConnectWithTeacherByVideo("StudentFailedToConnectWithTeacherByVideo"),
        filterTeacherList("StudentFilterTeacherList"),
        finishedAudioCall("StudentFinishedAudioCall"),
        finishedVideoCall("StudentFinishedVideoCall"),
        getBalanceFromDependent("StudentGetBalanceFromDependent"),
        help("HelpScreen"),
        home("StudentHomeScreen"),
        joiningToTeacherByAudio("StudentJoiningToTeacherByAudio"),
        joiningToTeacherByVideo("StudentJoiningToTeacherByVideo"),
        logout("StudentLogout"),
        manageDependents("StudentManageDependents"),
        myProfile("StudentMyProfile"),
        notifications("StudentNotificationsScreen"),
        oldPackageDetails("StudentOldPackageDetails"),
        packageHistory("StudentPackageHistory"),
        pathDetails("StudentPathDetails"),
        paymentFailed("StudentPaymentFailed"),
        paymentInfo("StudentPaymentInfo"),
        paymentScreen("StudentPaymentScreen"),
        paymentSuccess("StudentPaymentSuccess"),
        planAdded("StudentPlanAdded"),
        planList("StudentPlanList"),
        planUpdated("StudentPlanUpdated"),
        registerFirstStep("StudentRegisterFirstStep"),
        registerSecondStep("StudentRegisterSecondStep"),
        removeDependent("StudentRemoveDependent"),
        removeNotification("StudentRemoveNotification"),
        removeSession("StudentRemoveSession"),
        removeTeacherFromFavorites("StudentRemoveTeacherFromFavorites"),
        repurchasePackage("StudentRepurchasePackage"),
        schedule_session("StudentScheduleSession"),
        searchForTeacher("StudentSearchForTeacher"),
        session_availability_check("StudentSessionAvailabilityCheck"),
        sessions("StudentSessions"),
        shareApp("StudentShareApp"),
        showTeacherExperience("StudentShowTeacherExperience"),
        showTeacherReviews("StudentShowTeacherReviews"),
        showTeacherSchedule("StudentShowTeacherSchedule"),
        student_cancel_session("StudentStudentCancelSession"),
        successRegistration("StudentSuccessRegistration"),
        teacherList("StudentTeacherList"),
        teacherListManinButton("StudentTeacherListManinButton"),
        teacherListTabBarButton("StudentTeacherListTabBarButton"),
        teacherProfile("StudentTeacherProfile"),
        terms("StudentTermsAndConditions"),
        transferBalanceToFriedns("StudentTransferBalanceToFriedns"),
        transferBalanceToScholarship("StudentTransferBalanceToScholarship"),
        usePromoCode("StudentUsePromoCode");

        private final String eventName;

        LoggerNames(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public String toString() {
            return eventName;
        }
    }
}
