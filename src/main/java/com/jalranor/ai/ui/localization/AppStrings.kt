/*
 * Groups all the UI text into one value, with one field per screen or shared area, so a single
 * instance carries a full set of strings.
 */
package com.jalranor.ai.ui.localization

/**
 * As a data class, instances compare by all 21 sections, and copy can replace one section while
 * keeping the rest.
 */
data class AppStrings(
    val common: CommonStrings,
    val emailLogin: EmailLoginStrings,
    val phoneLogin: PhoneLoginStrings,
    val forgotPassword: ForgotPasswordStrings,
    val registration: RegistrationStrings,
    val otp: OtpStrings,
    val smsVerification: SmsVerificationStrings,
    val healthProfile: HealthProfileStrings,
    val home: HomeStrings,
    val bottomBar: BottomBarStrings,
    val setting: SettingStrings,
    val reportHistory: ReportHistoryStrings,
    val reportDetail: ReportDetailStrings,
    val bioMarkerDetail: BioMarkerDetailStrings,
    val resultFundus: ResultFundusStrings,
    val resultLab: ResultLabStrings,
    val resultStress: ResultStressStrings,
    val chooseType: ChooseTypeStrings,
    val confirmationUpload: ConfirmationUploadStrings,
    val processing: ProcessingStrings,
    val uploadLaporan: UploadLaporanStrings
)
