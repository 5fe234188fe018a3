package com.jalranor.ai.ui.localization

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Fallback used only when no provider above supplies strings. Because this is a
 * staticCompositionLocalOf, providing a new value recomposes the whole subtree under the provider,
 * not just the readers. That fits a value that changes only when the user switches language.
 * Provide it together with LocalAppLanguage, using stringsFor(language), so the shown texts and
 * the reported language never disagree.
 */
val LocalStrings = staticCompositionLocalOf<AppStrings> { IndonesianStrings }
/**
 * Fallback language when no provider is present. It is separate from LocalStrings, so a provider
 * that sets only one of them leaves the other at its default.
 */
val LocalAppLanguage = staticCompositionLocalOf { AppLanguage.DEFAULT }
/**
 * The default is a no-op, so a language switch rendered outside a provider does nothing and raises
 * no error. Real switching needs a provider that sets this callback.
 */
val LocalOnLanguageChange = staticCompositionLocalOf<(AppLanguage) -> Unit> { {} }

/**
 * The when has no else branch, so adding an AppLanguage constant stops compilation until it is
 * mapped here. Each branch returns one of the two shared instances below, and no new object is
 * built per call.
 */
fun stringsFor(language: AppLanguage): AppStrings = when (language) {
    AppLanguage.INDONESIAN -> IndonesianStrings
    AppLanguage.ENGLISH -> EnglishStrings
}

/**
 * Every AppStrings field is supplied by name, and EnglishStrings must supply the same set. Many
 * values are pieces of a sentence joined elsewhere, so their edge spaces and dashes matter.
 * Examples are noAccountPrefix ending in a space, termsAnd being " dan ", and
 * consultDoctorBodyPrefix/Suffix wrapping an inserted list with " — ". stepReading holds a "\n" to
 * force a two-line label. deleteDialogKeyword and deleteDialogPlaceholder hold the same word,
 * "HAPUS", so keep them equal when editing. Fields backed by private functions below take a number
 * or text and return a finished sentence. Keep the monthNames list at twelve entries, January
 * first.
 */
val IndonesianStrings = AppStrings(
    common = CommonStrings(
        back = "Kembali",
        cancel = "Batal",
        skip = "Lewati",
        close = "Tutup",
        comingSoon = "SEGERA HADIR",
        aiSummary = "Ringkasan AI",
        disclaimer = "Informasi ini hanya untuk tujuan edukasi. Konsultasikan dengan tenaga kesehatan untuk saran medis.",
        findDoctor = "Temukan Dokter",
        saveToHealthTwin = "Simpan ke Health Twin",
        exportPdf = "Ekspor PDF",
        share = "Bagikan",
        refPrefix = "Ref ",
        welcomeUserFallback = "Pengguna",
        monthNames = listOf(
            "Januari", "Februari", "Maret", "April", "Mei", "Juni",
            "Juli", "Agustus", "September", "Oktober", "November", "Desember",
        ),
    ),
    emailLogin = EmailLoginStrings(
        title = "Selamat datang kembali",
        emailLabel = "Email",
        phoneSwitchLabel = "Masuk dengan nomor telepon",
        passwordLabel = "Kata Sandi",
        forgotPassword = "Lupa kata sandi?",
        signInButton = "Masuk",
        signingIn = "Masuk...",
        biometricLabel = "Masuk dengan sidik jari",
        showPassword = "Tampilkan sandi",
        hidePassword = "Sembunyikan sandi",
        noAccountPrefix = "Belum punya akun? ",
        signUpAction = "Daftar",
    ),
    phoneLogin = PhoneLoginStrings(
        title = "Masuk dengan Nomor Telepon",
        subtitle = "Kami akan mengirim kode verifikasi melalui SMS ke nomor Anda.",
        phoneNumberLabel = "Nomor Telepon",
        sendCodeButton = "Lanjutkan",
        dividerOr = "atau",
        switchToEmail = "Masuk dengan email",
        noAccountPrefix = "Belum punya akun? ",
        signUpAction = "Daftar",
    ),
    forgotPassword = ForgotPasswordStrings(
        title = "Lupa Kata Sandi?",
        subtitle = "Masukkan email akun Anda, kami akan mengirimkan tautan untuk mengatur ulang kata sandi.",
        emailLabel = "Email",
        emailInvalidError = "Format email tidak valid",
        sendResetLink = "Kirim Tautan Reset",
        sendingButton = "Mengirim...",
        backToLogin = "Kembali ke Halaman Login",
        checkEmailTitle = "Periksa Email Anda",
        resetSentMessage = ::indonesianResetSentMessage,
        okButton = "OK",
    ),
    registration = RegistrationStrings(
        title = "Buat akun",
        subtitle = "Mulai pahami kesehatan Anda dalam hitungan menit.",
        channelEmailLabel = "Email",
        channelPhoneLabel = "Nomor Telepon",
        nameLabel = "Nama Lengkap",
        emailLabel = "Email",
        emailInvalidError = "Format email tidak valid",
        phoneNumberLabel = "Nomor Telepon",
        phoneInvalidError = "Nomor telepon tidak valid",
        passwordLabel = "Kata Sandi",
        passwordRequirements = "Kata sandi minimal 8 karakter dan mengandung huruf besar, huruf kecil, serta angka",
        strengthLabel = "Kekuatan kata sandi",
        strengthVeryWeak = "Sangat Lemah",
        strengthWeak = "Lemah",
        strengthMedium = "Sedang",
        strengthStrong = "Kuat",
        signUpButton = "Daftar",
        signingUp = "Memproses...",
        termsPrefix = "Dengan mendaftar, Anda menyetujui ",
        termsLabel = "Syarat & Ketentuan",
        termsAnd = " dan ",
        privacyLabel = "Kebijakan Privasi",
        privacyReferToSuffix = " kami",
        backToLogin = "Kembali ke Halaman Login",
        alreadyRegisteredError = "Akun sudah terdaftar, silahkan kembali ke halaman Login",
    ),
    otp = OtpStrings(
        title = "Verifikasi Email",
        subtitlePrefix = "Kode 6 digit telah dikirim ke",
        verifyButton = "Verifikasi",
        verifyingButton = "Memverifikasi...",
        noCodePrefix = "Tidak menerima kode? ",
        resendUnavailablePrefix = "Tidak menerima kode? Kirim ulang dalam ",
        resendAction = "Kirim ulang",
    ),
    smsVerification = SmsVerificationStrings(
        title = "Verifikasi Nomor",
        subtitleVia = "via SMS",
        editPhone = "Ubah nomor telepon",
        changeDialogTitle = "Ubah Nomor Telepon",
        changeDialogMessage = "Masukkan nomor baru Anda. Kami akan mengirim ulang kode verifikasi via SMS.",
        newPhoneLabel = "Nomor Telepon",
        updateAction = "Perbarui",
    ),
    healthProfile = HealthProfileStrings(
        title = "Lengkapi Profil Kesehatan",
        subtitle = "Membantu kami menyesuaikan penjelasan dengan kondisi Anda. Bisa dilengkapi nanti.",
        dobLabel = "Tanggal Lahir",
        dobPicker = "Pilih tanggal lahir",
        genderLabel = "Jenis Kelamin",
        genderMale = "Laki-laki",
        genderFemale = "Perempuan",
        conditionsLabel = "Kondisi yang diketahui",
        conditionDiabetes = "Diabetes",
        conditionHypertension = "Hipertensi",
        conditionCholesterol = "Kolesterol Tinggi",
        conditionHeart = "Penyakit Jantung",
        conditionAllergy = "Alergi",
        conditionOther = "Lainnya",
        medicationsLabel = "Obat yang sedang dikonsumsi ",
        medicationsOptional = "(opsional)",
        medicationsPlaceholder = "mis. Metformin 500mg, 2x sehari",
        saveButton = "Simpan & Lanjutkan",
        savingButton = "Menyimpan...",
        pickerSelectButton = "Pilih",
    ),
    home = HomeStrings(
        greetingMorning = "Selamat pagi",
        greetingSubtitle = "Berikut ringkasan kesehatan Anda hari ini.",
        latestReportSection = "LAPORAN TERBARU",
        needsAttentionBadge = "Perlu perhatian",
        recentHistorySection = "Riwayat Terbaru",
        seeAll = "Lihat semua",
        trackingMessage = "SGPT dan SGOT Anda masih perlu diperhatikan sejak pemeriksaan terakhir.",
        healthTwinTitle = "Health Twin Anda",
        healthTwinSubtitle = "Lihat riwayat kesehatan lengkap Anda",
        uploadCta = "Unggah Laporan",
        valuesNeedAttention = ::indonesianValuesNeedAttention,
    ),
    bottomBar = BottomBarStrings(
        home = "Beranda",
        upload = "Unggah",
        history = "Riwayat",
        profile = "Profil",
    ),
    setting = SettingStrings(
        title = "Profil & Pengaturan",
        personalInfoSection = "INFORMASI PRIBADI",
        fullNameLabel = "Nama Lengkap",
        dobLabel = "Tanggal Lahir",
        genderLabel = "Jenis Kelamin",
        conditionsLabel = "Kondisi yang diketahui",
        conditionsCount = ::indonesianConditionsCount,
        notifSection = "PREFERENSI NOTIFIKASI",
        notifCheckupReminder = "Pengingat pemeriksaan rutin",
        notifReportReady = "Hasil laporan siap",
        notifWeeklyTips = "Tips kesehatan mingguan",
        privacySection = "PRIVASI & DATA",
        exportAllData = "Export semua data saya",
        privacyPolicy = "Kebijakan Privasi",
        termsConditions = "Syarat & Ketentuan",
        aboutSection = "TENTANG APLIKASI",
        appVersionLabel = "Versi Aplikasi",
        contactUs = "Hubungi kami",
        dangerSection = "BAHAYA",
        deleteAccount = "Hapus Akun",
        logout = "Keluar",
        logoutDialogTitle = "Keluar?",
        logoutDialogMessage = "Anda yakin ingin keluar dari akun ini?",
        deleteDialogTitle = "Hapus Akun?",
        deleteDialogBodyPrefix = "Tindakan ini permanen. Semua laporan, biomarker, dan riwayat kesehatan Anda akan dihapus dan ",
        deleteDialogBodyEmphasis = "tidak dapat dipulihkan",
        deleteDialogBodySuffix = ".",
        deleteDialogTypePrefix = "Ketik ",
        deleteDialogKeyword = "HAPUS",
        deleteDialogTypeSuffix = " untuk konfirmasi penghapusan akun Anda.",
        deleteDialogPlaceholder = "HAPUS",
        deleteDialogAction = "Hapus Akun Saya",
    ),
    reportHistory = ReportHistoryStrings(
        title = "Riwayat",
        filterAll = "Semua",
        filterLab = "Lab Report",
        filterAi = "AI Report",
    ),
    reportDetail = ReportDetailStrings(
        labResultSection = "Hasil Lab",
        archivedBadge = "Arsip",
        flaggedCount = ::indonesianFlaggedCount,
        consultDoctorTitle = "Sebaiknya konsultasi dengan dokter",
        consultDoctorBodyPrefix = "Beberapa hasil Anda — ",
        consultDoctorBodySuffix = " — berada di atas batas normal dan sebaiknya diperiksa dokter. Ketuk di bawah untuk menemukan tenaga kesehatan.",
        archivedFooter = "Laporan arsip — hanya-baca, tidak diproses ulang.",
    ),
    bioMarkerDetail = BioMarkerDetailStrings(
        referenceRange = "Rentang referensi",
        normalRange = ::indonesianNormalRange,
        aboveNormal = "Di atas normal",
        aboutThisTest = "Tentang tes ini",
        whatThisMeans = "Apa artinya bagi Anda",
        recommendedAction = "Tindakan yang disarankan",
        historyOfThisValue = "Riwayat nilai ini",
        notChecked = "Tidak diperiksa",
    ),
    resultFundus = ResultFundusStrings(
        header = "Hasil Pemeriksaan Fundus",
        subtitle = "Pemeriksaan Fundus",
        retinaRiskScores = "Skor Risiko Retina",
        retinaFindings = "Temuan Retina",
        vesselParameters = "Parameter Pembuluh Darah",
        recommendedDiscussion = "Sebaiknya didiskusikan dengan dokter",
        lifestyleRecommendations = "Rekomendasi Gaya Hidup",
    ),
    resultLab = ResultLabStrings(
        header = "Hasil Lab",
        flaggedCount = ::indonesianFlaggedLabCount,
        consultDoctorTitle = "Sebaiknya konsultasi dengan dokter",
        consultDoctorBodyPrefix = "Beberapa hasil Anda — ",
        consultDoctorBodySuffix = " — berada di atas batas normal dan sebaiknya diperiksa dokter. Ketuk di bawah untuk menemukan tenaga kesehatan.",
    ),
    resultStress = ResultStressStrings(
        header = "Hasil Ketahanan Stres",
        mainScoreSection = "SKOR UTAMA",
        pointsToNoteSection = "Yang Perlu Diperhatikan",
        outOfRange = "Satu hal untuk dipantau",
        lifestyleRecommendations = "Rekomendasi Gaya Hidup",
    ),
    chooseType = ChooseTypeStrings(
        title = "Pilih Jenis Laporan",
        subtitle = "Pilih kategori laporan yang ingin Anda unggah.",
        labCardTitle = "Laporan Lab",
        labCardSubtitle = "UMUM",
        labCardDescription = "Hasil lab dari Prodia, Bio Medika, Kimia Farma, RS, dll",
        aiCardTitle = "Laporan AI",
        aiCardDescription = "Laporan AI seperti Airdoc fundus, stress resilience",
        imagingCardTitle = "Laporan Pencitraan",
        imagingCardDescription = "X-ray, USG — Segera hadir",
        selectLabTitle = "Pilih Lab & Panel",
        searchLabPlaceholder = "Cari lab atau panel...",
        labSourceSection = "SUMBER LAB",
        panelTypeSection = "JENIS PANEL",
        aiReportTypeTitle = "Jenis Laporan AI",
        searchAiPlaceholder = "Cari laporan AI...",
        continueWithoutSelection = "Lewati — biarkan AI mendeteksi",
    ),
    confirmationUpload = ConfirmationUploadStrings(
        title = "Konfirmasi Laporan",
        questionMark = "Apakah ini benar?",
        bodyPrefix = "Kami mendeteksi laporan ini tampaknya dari ",
        bodySuffix = ".",
        labSourceLabel = "Sumber Lab",
        panelTypeLabel = "Jenis Panel",
        yesCorrect = "Ya, benar",
        correctIt = "Koreksi",
    ),
    processing = ProcessingStrings(
        screenTitle = "Menganalisis",
        stepUploading = "Mengunggah",
        stepReading = "Membaca\nlaporan",
        stepAnalyzing = "Menganalisis",
        mainTitle = "Menganalisis laporan Anda",
        estimateText = "Biasanya selesai dalam 15–30 detik",
    ),
    uploadLaporan = UploadLaporanStrings(
        screenTitle = "Unggah Laporan",
        changeAction = "Ubah",
        takePhotoTitle = "Ambil Foto",
        takePhotoSubtitle = "Foto laporan langsung dengan kamera",
        uploadFileTitle = "Unggah dari galeri atau file",
        uploadFileSubtitle = "PDF, JPG, PNG · Maks. 20MB",
        selectedFileSection = "FILE TERPILIH",
        removeFileCta = "Hapus file",
        analyzeButton = "Analisis Sekarang",
    ),
)

/**
 * This mirrors IndonesianStrings field for field. Only the texts differ, not the sentence pieces'
 * roles. privacyReferToSuffix is empty here, while the Indonesian value is " kami". The English
 * possessive "our" already sits in termsPrefix ("...you agree to our "), and Indonesian puts it
 * after the noun. The delete keyword changes with the language ("DELETE" here, "HAPUS" there), and
 * its placeholder matches it in each set.
 */
val EnglishStrings = AppStrings(
    common = CommonStrings(
        back = "Back",
        cancel = "Cancel",
        skip = "Skip",
        close = "Close",
        comingSoon = "COMING SOON",
        aiSummary = "AI Summary",
        disclaimer = "This information is for educational purposes only. Consult a healthcare professional for medical advice.",
        findDoctor = "Find a Doctor",
        saveToHealthTwin = "Save to Health Twin",
        exportPdf = "Export PDF",
        share = "Share",
        refPrefix = "Ref ",
        welcomeUserFallback = "User",
        monthNames = listOf(
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December",
        ),
    ),
    emailLogin = EmailLoginStrings(
        title = "Welcome back",
        emailLabel = "Email",
        phoneSwitchLabel = "Sign in with phone number",
        passwordLabel = "Password",
        forgotPassword = "Forgot password?",
        signInButton = "Sign In",
        signingIn = "Signing in...",
        biometricLabel = "Sign in with fingerprint",
        showPassword = "Show password",
        hidePassword = "Hide password",
        noAccountPrefix = "Don't have an account? ",
        signUpAction = "Sign Up",
    ),
    phoneLogin = PhoneLoginStrings(
        title = "Sign in with Phone Number",
        subtitle = "We'll send a verification code via SMS to your number.",
        phoneNumberLabel = "Phone Number",
        sendCodeButton = "Continue",
        dividerOr = "or",
        switchToEmail = "Sign in with email",
        noAccountPrefix = "Don't have an account? ",
        signUpAction = "Sign Up",
    ),
    forgotPassword = ForgotPasswordStrings(
        title = "Forgot Password?",
        subtitle = "Enter your account email and we'll send you a link to reset your password.",
        emailLabel = "Email",
        emailInvalidError = "Invalid email format",
        sendResetLink = "Send Reset Link",
        sendingButton = "Sending...",
        backToLogin = "Back to Login Page",
        checkEmailTitle = "Check Your Email",
        resetSentMessage = ::englishResetSentMessage,
        okButton = "OK",
    ),
    registration = RegistrationStrings(
        title = "Create an account",
        subtitle = "Start understanding your health in minutes.",
        channelEmailLabel = "Email",
        channelPhoneLabel = "Phone Number",
        nameLabel = "Full Name",
        emailLabel = "Email",
        emailInvalidError = "Invalid email format",
        phoneNumberLabel = "Phone Number",
        phoneInvalidError = "Invalid phone number",
        passwordLabel = "Password",
        passwordRequirements = "Password must be at least 8 characters and contain uppercase, lowercase, and a number",
        strengthLabel = "Password strength",
        strengthVeryWeak = "Very Weak",
        strengthWeak = "Weak",
        strengthMedium = "Medium",
        strengthStrong = "Strong",
        signUpButton = "Sign Up",
        signingUp = "Processing...",
        termsPrefix = "By signing up, you agree to our ",
        termsLabel = "Terms & Conditions",
        termsAnd = " and ",
        privacyLabel = "Privacy Policy",
        privacyReferToSuffix = "",
        backToLogin = "Back to Login Page",
        alreadyRegisteredError = "This account is already registered, please go back to the Login page",
    ),
    otp = OtpStrings(
        title = "Verify Email",
        subtitlePrefix = "A 6-digit code has been sent to",
        verifyButton = "Verify",
        verifyingButton = "Verifying...",
        noCodePrefix = "Didn't receive the code? ",
        resendUnavailablePrefix = "Didn't receive the code? Resend in ",
        resendAction = "Resend",
    ),
    smsVerification = SmsVerificationStrings(
        title = "Verify Number",
        subtitleVia = "via SMS",
        editPhone = "Change phone number",
        changeDialogTitle = "Change Phone Number",
        changeDialogMessage = "Enter your new number. We'll resend the verification code via SMS.",
        newPhoneLabel = "Phone Number",
        updateAction = "Update",
    ),
    healthProfile = HealthProfileStrings(
        title = "Complete Your Health Profile",
        subtitle = "Helps us tailor explanations to your condition. You can complete this later.",
        dobLabel = "Date of Birth",
        dobPicker = "Choose date of birth",
        genderLabel = "Gender",
        genderMale = "Male",
        genderFemale = "Female",
        conditionsLabel = "Known conditions",
        conditionDiabetes = "Diabetes",
        conditionHypertension = "Hypertension",
        conditionCholesterol = "High Cholesterol",
        conditionHeart = "Heart Disease",
        conditionAllergy = "Allergy",
        conditionOther = "Other",
        medicationsLabel = "Current medications ",
        medicationsOptional = "(optional)",
        medicationsPlaceholder = "e.g. Metformin 500mg, 2x daily",
        saveButton = "Save & Continue",
        savingButton = "Saving...",
        pickerSelectButton = "Select",
    ),
    home = HomeStrings(
        greetingMorning = "Good morning",
        greetingSubtitle = "Here's your health summary for today.",
        latestReportSection = "LATEST REPORT",
        needsAttentionBadge = "Needs attention",
        recentHistorySection = "Recent History",
        seeAll = "See all",
        trackingMessage = "Your SGPT and SGOT still need attention since the last checkup.",
        healthTwinTitle = "Your Health Twin",
        healthTwinSubtitle = "View your complete health history",
        uploadCta = "Upload Report",
        valuesNeedAttention = ::englishValuesNeedAttention,
    ),
    bottomBar = BottomBarStrings(
        home = "Home",
        upload = "Upload",
        history = "History",
        profile = "Profile",
    ),
    setting = SettingStrings(
        title = "Profile & Settings",
        personalInfoSection = "PERSONAL INFORMATION",
        fullNameLabel = "Full Name",
        dobLabel = "Date of Birth",
        genderLabel = "Gender",
        conditionsLabel = "Known conditions",
        conditionsCount = ::englishConditionsCount,
        notifSection = "NOTIFICATION PREFERENCES",
        notifCheckupReminder = "Routine checkup reminders",
        notifReportReady = "Report ready notifications",
        notifWeeklyTips = "Weekly health tips",
        privacySection = "PRIVACY & DATA",
        exportAllData = "Export all my data",
        privacyPolicy = "Privacy Policy",
        termsConditions = "Terms & Conditions",
        aboutSection = "ABOUT THE APP",
        appVersionLabel = "App Version",
        contactUs = "Contact us",
        dangerSection = "DANGER ZONE",
        deleteAccount = "Delete Account",
        logout = "Log Out",
        logoutDialogTitle = "Log Out?",
        logoutDialogMessage = "Are you sure you want to log out of this account?",
        deleteDialogTitle = "Delete Account?",
        deleteDialogBodyPrefix = "This action is permanent. All your reports, biomarkers, and health history will be deleted and ",
        deleteDialogBodyEmphasis = "cannot be recovered",
        deleteDialogBodySuffix = ".",
        deleteDialogTypePrefix = "Type ",
        deleteDialogKeyword = "DELETE",
        deleteDialogTypeSuffix = " to confirm deleting your account.",
        deleteDialogPlaceholder = "DELETE",
        deleteDialogAction = "Delete My Account",
    ),
    reportHistory = ReportHistoryStrings(
        title = "History",
        filterAll = "All",
        filterLab = "Lab Report",
        filterAi = "AI Report",
    ),
    reportDetail = ReportDetailStrings(
        labResultSection = "Lab Results",
        archivedBadge = "Archived",
        flaggedCount = ::englishFlaggedCount,
        consultDoctorTitle = "You should consult a doctor",
        consultDoctorBodyPrefix = "Some of your results — ",
        consultDoctorBodySuffix = " — are above the normal range and should be checked by a doctor. Tap below to find a healthcare professional.",
        archivedFooter = "Archived report — read-only, not reprocessed.",
    ),
    bioMarkerDetail = BioMarkerDetailStrings(
        referenceRange = "Reference range",
        normalRange = ::englishNormalRange,
        aboveNormal = "Above normal",
        aboutThisTest = "About this test",
        whatThisMeans = "What this means for you",
        recommendedAction = "Recommended action",
        historyOfThisValue = "History of this value",
        notChecked = "Not checked",
    ),
    resultFundus = ResultFundusStrings(
        header = "Fundus Exam Results",
        subtitle = "Fundus Exam",
        retinaRiskScores = "Retina Risk Scores",
        retinaFindings = "Retina Findings",
        vesselParameters = "Vessel Parameters",
        recommendedDiscussion = "This should be discussed with a doctor",
        lifestyleRecommendations = "Lifestyle Recommendations",
    ),
    resultLab = ResultLabStrings(
        header = "Lab Results",
        flaggedCount = ::englishFlaggedLabCount,
        consultDoctorTitle = "You should consult a doctor",
        consultDoctorBodyPrefix = "Some of your results — ",
        consultDoctorBodySuffix = " — are above the normal range and should be checked by a doctor. Tap below to find a healthcare professional.",
    ),
    resultStress = ResultStressStrings(
        header = "Stress Resilience Results",
        mainScoreSection = "MAIN SCORE",
        pointsToNoteSection = "Points to Note",
        outOfRange = "One thing to monitor",
        lifestyleRecommendations = "Lifestyle Recommendations",
    ),
    chooseType = ChooseTypeStrings(
        title = "Choose Report Type",
        subtitle = "Choose the report category you want to upload.",
        labCardTitle = "Lab Report",
        labCardSubtitle = "COMMON",
        labCardDescription = "Lab results from Prodia, Bio Medika, Kimia Farma, hospitals, etc.",
        aiCardTitle = "AI Report",
        aiCardDescription = "AI reports such as Airdoc fundus, stress resilience",
        imagingCardTitle = "Imaging Report",
        imagingCardDescription = "X-ray, ultrasound — Coming soon",
        selectLabTitle = "Choose Lab & Panel",
        searchLabPlaceholder = "Search lab or panel...",
        labSourceSection = "LAB SOURCE",
        panelTypeSection = "PANEL TYPE",
        aiReportTypeTitle = "AI Report Type",
        searchAiPlaceholder = "Search AI report...",
        continueWithoutSelection = "Skip — let AI detect it",
    ),
    confirmationUpload = ConfirmationUploadStrings(
        title = "Confirm Report",
        questionMark = "Is this correct?",
        bodyPrefix = "We detected this report appears to be from ",
        bodySuffix = ".",
        labSourceLabel = "Lab Source",
        panelTypeLabel = "Panel Type",
        yesCorrect = "Yes, correct",
        correctIt = "Correct it",
    ),
    processing = ProcessingStrings(
        screenTitle = "Analyzing",
        stepUploading = "Uploading",
        stepReading = "Reading\nreport",
        stepAnalyzing = "Analyzing",
        mainTitle = "Analyzing your report",
        estimateText = "Usually finishes in 15–30 seconds",
    ),
    uploadLaporan = UploadLaporanStrings(
        screenTitle = "Upload Report",
        changeAction = "Change",
        takePhotoTitle = "Take Photo",
        takePhotoSubtitle = "Photograph your report directly with the camera",
        uploadFileTitle = "Upload from gallery or file",
        uploadFileSubtitle = "PDF, JPG, PNG · Max. 20MB",
        selectedFileSection = "SELECTED FILE",
        removeFileCta = "Remove file",
        analyzeButton = "Analyze Now",
    ),
)

private fun indonesianResetSentMessage(email: String): String =
    "Kami telah mengirimkan tautan untuk mengatur ulang kata sandi ke $email. Silakan periksa kotak masuk Anda."

/**
 * Indonesian nouns are not marked for plural, so the text is the same for every count. Example: 1
 * gives "1 nilai perlu perhatian", 5 gives "5 nilai perlu perhatian". No branch on count, unlike
 * the English version.
 */
private fun indonesianValuesNeedAttention(count: Int): String = "$count nilai perlu perhatian"

/**
 * No plural form is needed in Indonesian. Example: 3 gives "3 kondisi". Zero and negative counts
 * are inserted as given.
 */
private fun indonesianConditionsCount(count: Int): String = "$count kondisi"

/**
 * The same text serves any count. Example: 2 gives "2 nilai ditandai".
 */
private fun indonesianFlaggedCount(count: Int): String = "$count nilai ditandai"

/**
 * The range text is inserted verbatim inside the parentheses, with no trimming or formatting.
 * Example: "13–17" gives "Normal (13–17)". The word "Normal" is the same in both languages, so
 * this matches englishNormalRange exactly.
 */
private fun indonesianNormalRange(range: String): String = "Normal ($range)"

/**
 * Identical output to indonesianFlaggedCount. It is kept as a separate function because it fills
 * resultLab.flaggedCount rather than reportDetail.flaggedCount.
 */
private fun indonesianFlaggedLabCount(count: Int): String = "$count nilai ditandai"

private fun englishResetSentMessage(email: String): String =
    "We've sent a password reset link to $email. Please check your inbox."

/**
 * English plural is added unless count is exactly 1. Example: 0 gives "0 values need attention", 2
 * gives "2 values need attention". A negative count also takes "s", so -1 gives "-1 values need
 * attention".
 */
private fun englishValuesNeedAttention(count: Int): String =
    "$count value${if (count == 1) "" else "s"} need attention"

/**
 * The "s" is dropped only for count == 1. Example: 1 gives "1 condition", 0 gives "0 conditions",
 * 4 gives "4 conditions".
 */
private fun englishConditionsCount(count: Int): String =
    "$count condition${if (count == 1) "" else "s"}"

/**
 * Example: 1 gives "1 value flagged", 3 gives "3 values flagged", 0 gives "0 values flagged".
 */
private fun englishFlaggedCount(count: Int): String =
    "$count value${if (count == 1) "" else "s"} flagged"

/**
 * Same output as the Indonesian version. Example: "< 40" gives "Normal (< 40)". The range string
 * is used as passed, so any units or spacing come from the caller.
 */
private fun englishNormalRange(range: String): String = "Normal ($range)"

/**
 * Same output as englishFlaggedCount, for example 2 gives "2 values flagged". It backs
 * resultLab.flaggedCount, while the other backs reportDetail.flaggedCount, so changing one wording
 * leaves the other screen as it is.
 */
private fun englishFlaggedLabCount(count: Int): String =
    "$count value${if (count == 1) "" else "s"} flagged"
