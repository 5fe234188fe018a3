/*
 * Holds the app's user-facing text for Compose screens. Two complete AppStrings sets, Indonesian
 * and English, are built once as top-level values. Three composition locals expose the current
 * strings, the current language and a callback for changing the language. stringsFor maps an
 * AppLanguage to its set, which gives a provider of LocalStrings a value that agrees with
 * LocalAppLanguage. Text that needs a runtime value is stored as a reference to one of the private
 * formatters at the bottom, and each formatter returns a finished sentence. Reading any local
 * without a provider yields its default.
 */
package com.jalranor.ai.ui.localization

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Screens read the active text set through this local. It is static, so Compose does not track
 * individual reads, and providing a different set recomposes everything inside that provider. The
 * default comes from a factory lambda, so IndonesianStrings, declared further down, is read only
 * when a composition asks without a provider. By then all top-level values here are initialized.
 * The default is always the Indonesian set, whatever LocalAppLanguage holds, so a provider that
 * sets only the language leaves the two out of step.
 */
val LocalStrings = staticCompositionLocalOf<AppStrings> { IndonesianStrings }
/**
 * The type is inferred from AppLanguage.DEFAULT. Nothing in this file ties this default to the
 * Indonesian default of LocalStrings, so code that shows the selected language should read it from
 * a provider that also supplies the matching strings. Because the local is static, changing the
 * provided language recomposes the whole provided subtree and not only the places that read it.
 */
val LocalAppLanguage = staticCompositionLocalOf { AppLanguage.DEFAULT }
/**
 * The outer braces are the factory and the inner braces are the callback it returns. Without a
 * provider, invoking the callback does nothing and raises no error, so a language picker placed
 * outside the providing scope appears to work but never switches text. The explicit function type
 * is required, because a bare empty lambda would be inferred as taking no argument.
 */
val LocalOnLanguageChange = staticCompositionLocalOf<(AppLanguage) -> Unit> { {} }

/**
 * The when is used as an expression and has no else branch, so the compiler accepts it only while
 * these branches cover every AppLanguage value. Adding a language means adding a branch here and a
 * full AppStrings set. The function does no lookup or caching of its own. It simply hands back one
 * of the two shared top-level objects, so calling it on every recomposition is cheap.
 */
fun stringsFor(language: AppLanguage): AppStrings = when (language) {
    // Returns the shared object itself rather than a new one, so every call with INDONESIAN yields
    // the same instance. Its formatter fields point at the indonesian functions below, whose
    // counts never add a plural ending.
    AppLanguage.INDONESIAN -> IndonesianStrings
    // Returns the shared English object. Its formatter fields point at the english functions
    // below, so counts rendered through this set add an "s" except when the count is exactly 1.
    // For example, conditionsCount(2) gives "2 conditions".
    AppLanguage.ENGLISH -> EnglishStrings
}

/**
 * Every AppStrings field is supplied by name, and EnglishStrings must supply the same set. Many
 * values are pieces of a sentence joined elsewhere, so their edge spaces and dashes matter.
 * Examples are noAccountPrefix ending in a space, andText being " dan ", and
 * consultTextPart1/Part2 wrapping an inserted list with " — ". stepReading holds a "\n" to
 * force a two-line label. deleteDialogWarningBold and deleteConfirmPlaceholder hold the same word,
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
        comingSoonBadge = "SEGERA HADIR",
        aiSummaryTitle = "Ringkasan AI",
        educationalDisclaimer = "Informasi ini hanya untuk tujuan edukasi. Konsultasikan dengan tenaga kesehatan untuk saran medis.",
        findDoctorButton = "Temukan Dokter",
        saveToHealthTwin = "Simpan ke Health Twin",
        exportPdf = "Ekspor PDF",
        share = "Bagikan",
        referencePrefix = "Ref ",
        defaultUserName = "Pengguna",
        monthNames = listOf(
            "Januari", "Februari", "Maret", "April", "Mei", "Juni",
            "Juli", "Agustus", "September", "Oktober", "November", "Desember",
        ),
    ),
    emailLogin = EmailLoginStrings(
        welcomeBack = "Selamat datang kembali",
        emailLabel = "Email",
        loginWithPhone = "Masuk dengan nomor telepon",
        passwordLabel = "Kata Sandi",
        forgotPassword = "Lupa kata sandi?",
        loginButton = "Masuk",
        loggingInButton = "Masuk...",
        fingerprintLogin = "Masuk dengan sidik jari",
        showPassword = "Tampilkan sandi",
        hidePassword = "Sembunyikan sandi",
        noAccountPrefix = "Belum punya akun? ",
        register = "Daftar",
    ),
    phoneLogin = PhoneLoginStrings(
        title = "Masuk dengan Nomor Telepon",
        subtitle = "Kami akan mengirim kode verifikasi melalui SMS ke nomor Anda.",
        phoneLabel = "Nomor Telepon",
        continueButton = "Lanjutkan",
        or = "atau",
        loginWithEmail = "Masuk dengan email",
        noAccountPrefix = "Belum punya akun? ",
        register = "Daftar",
    ),
    forgotPassword = ForgotPasswordStrings(
        title = "Lupa Kata Sandi?",
        subtitle = "Masukkan email akun Anda, kami akan mengirimkan tautan untuk mengatur ulang kata sandi.",
        emailLabel = "Email",
        invalidEmail = "Format email tidak valid",
        submitButton = "Kirim Tautan Reset",
        submittingButton = "Mengirim...",
        backToLogin = "Kembali ke Halaman Login",
        successDialogTitle = "Periksa Email Anda",
        successDialogMessage = ::indonesianResetSentMessage,
        okButton = "OK",
    ),
    registration = RegistrationStrings(
        title = "Buat akun",
        subtitle = "Mulai pahami kesehatan Anda dalam hitungan menit.",
        tabEmail = "Email",
        tabPhone = "Nomor Telepon",
        fullNameLabel = "Nama Lengkap",
        fullNamePlaceholder = "Nama lengkap Anda",
        emailLabel = "Email",
        emailPlaceholder = "nama@contoh.com",
        invalidEmail = "Format email tidak valid",
        phoneLabel = "Nomor Telepon",
        phonePlaceholder = "812-3456-7890",
        invalidPhone = "Nomor telepon tidak valid",
        passwordLabel = "Kata Sandi",
        passwordPlaceholder = "Minimal 8 karakter",
        passwordRequirements = "Kata sandi minimal 8 karakter dan mengandung huruf besar, huruf kecil, serta angka",
        passwordStrengthLabel = "Kekuatan kata sandi",
        strengthVeryWeak = "Sangat Lemah",
        strengthWeak = "Lemah",
        strengthMedium = "Sedang",
        strengthStrong = "Kuat",
        submitButton = "Daftar",
        submittingButton = "Memproses...",
        termsPrefix = "Dengan mendaftar, Anda menyetujui ",
        termsLink = "Syarat & Ketentuan",
        andText = " dan ",
        privacyLink = "Kebijakan Privasi",
        termsSuffix = " kami",
        backToLogin = "Kembali ke Halaman Login",
        clinicalAccountExistsError = "Akun sudah terdaftar, silahkan kembali ke halaman Login",
    ),
    otp = OtpStrings(
        emailTitle = "Verifikasi Email",
        codeSentTo = "Kode 6 digit telah dikirim ke",
        verifyButton = "Verifikasi",
        verifyingButton = "Memverifikasi...",
        resendPrefix = "Tidak menerima kode? ",
        resendCountdownPrefix = "Tidak menerima kode? Kirim ulang dalam ",
        resendLink = "Kirim ulang",
    ),
    smsVerification = SmsVerificationStrings(
        title = "Verifikasi Nomor",
        viaSms = "via SMS",
        changePhone = "Ubah nomor telepon",
        changePhoneSheetTitle = "Ubah Nomor Telepon",
        changePhoneSheetDescription = "Masukkan nomor baru Anda. Kami akan mengirim ulang kode verifikasi via SMS.",
        phoneLabel = "Nomor Telepon",
        updateButton = "Perbarui",
    ),
    healthProfile = HealthProfileStrings(
        title = "Lengkapi Profil Kesehatan",
        subtitle = "Membantu kami menyesuaikan penjelasan dengan kondisi Anda. Bisa dilengkapi nanti.",
        dobLabel = "Tanggal Lahir",
        dobPlaceholder = "Pilih tanggal lahir",
        genderLabel = "Jenis Kelamin",
        genderMale = "Laki-laki",
        genderFemale = "Perempuan",
        conditionsLabel = "Kondisi yang diketahui",
        conditionDiabetes = "Diabetes",
        conditionHypertension = "Hipertensi",
        conditionHighCholesterol = "Kolesterol Tinggi",
        conditionHeartDisease = "Penyakit Jantung",
        conditionAllergy = "Alergi",
        conditionOther = "Lainnya",
        medicationsLabel = "Obat yang sedang dikonsumsi ",
        medicationsOptional = "(opsional)",
        medicationsPlaceholder = "mis. Metformin 500mg, 2x sehari",
        saveButton = "Simpan & Lanjutkan",
        savingButton = "Menyimpan...",
        datePickerConfirm = "Pilih",
    ),
    home = HomeStrings(
        greetingMorning = "Selamat pagi",
        todaySummary = "Berikut ringkasan kesehatan Anda hari ini.",
        latestReportLabel = "LAPORAN TERBARU",
        needsAttention = "Perlu perhatian",
        recentHistory = "Riwayat Terbaru",
        seeAll = "Lihat semua",
        attentionBannerText = "SGPT dan SGOT Anda masih perlu diperhatikan sejak pemeriksaan terakhir.",
        healthTwinTitle = "Health Twin Anda",
        healthTwinSubtitle = "Lihat riwayat kesehatan lengkap Anda",
        uploadReportButton = "Unggah Laporan",
        flaggedValuesCount = ::indonesianValuesNeedAttention,
    ),
    bottomBar = BottomBarStrings(
        home = "Beranda",
        upload = "Unggah",
        history = "Riwayat",
        profile = "Profil",
    ),
    setting = SettingStrings(
        headerTitle = "Profil & Pengaturan",
        personalInfoSection = "INFORMASI PRIBADI",
        fullNameRow = "Nama Lengkap",
        dobRow = "Tanggal Lahir",
        genderRow = "Jenis Kelamin",
        conditionsRow = "Kondisi yang diketahui",
        conditionsCount = ::indonesianConditionsCount,
        notificationSection = "PREFERENSI NOTIFIKASI",
        routineReminderLabel = "Pengingat pemeriksaan rutin",
        reportReadyLabel = "Hasil laporan siap",
        weeklyTipsLabel = "Tips kesehatan mingguan",
        privacySection = "PRIVASI & DATA",
        exportDataLabel = "Export semua data saya",
        privacyPolicyLabel = "Kebijakan Privasi",
        termsLabel = "Syarat & Ketentuan",
        aboutSection = "TENTANG APLIKASI",
        appVersionLabel = "Versi Aplikasi",
        contactUsLabel = "Hubungi kami",
        dangerSection = "BAHAYA",
        deleteAccountLabel = "Hapus Akun",
        logoutLabel = "Keluar",
        logoutDialogTitle = "Keluar?",
        logoutDialogMessage = "Anda yakin ingin keluar dari akun ini?",
        deleteDialogTitle = "Hapus Akun?",
        deleteDialogDescriptionPart1 = "Tindakan ini permanen. Semua laporan, biomarker, dan riwayat kesehatan Anda akan dihapus dan ",
        deleteDialogDescriptionBold = "tidak dapat dipulihkan",
        deleteDialogDescriptionPart2 = ".",
        deleteDialogWarningPart1 = "Ketik ",
        deleteDialogWarningBold = "HAPUS",
        deleteDialogWarningPart2 = " untuk konfirmasi penghapusan akun Anda.",
        deleteConfirmPlaceholder = "HAPUS",
        deleteConfirmButton = "Hapus Akun Saya",
    ),
    reportHistory = ReportHistoryStrings(
        title = "Riwayat",
        filterAll = "Semua",
        filterLab = "Lab Report",
        filterAi = "AI Report",
    ),
    reportDetail = ReportDetailStrings(
        headerTitle = "Hasil Lab",
        archiveTag = "Arsip",
        flaggedValuesCount = ::indonesianFlaggedCount,
        consultDoctorTitle = "Sebaiknya konsultasi dengan dokter",
        consultTextPart1 = "Beberapa hasil Anda — ",
        consultTextPart2 = " — berada di atas batas normal dan sebaiknya diperiksa dokter. Ketuk di bawah untuk menemukan tenaga kesehatan.",
        archiveReadOnlyNote = "Laporan arsip — hanya-baca, tidak diproses ulang.",
    ),
    bioMarkerDetail = BioMarkerDetailStrings(
        referenceRangeLabel = "Rentang referensi",
        normalLabel = ::indonesianNormalRange,
        aboveNormalLabel = "Di atas normal",
        aboutTestTitle = "Tentang tes ini",
        whatItMeansTitle = "Apa artinya bagi Anda",
        recommendedActionTitle = "Tindakan yang disarankan",
        historyTitle = "Riwayat nilai ini",
        notCheckedLabel = "Tidak diperiksa",
    ),
    resultFundus = ResultFundusStrings(
        headerTitle = "Hasil Pemeriksaan Fundus",
        examTag = "Pemeriksaan Fundus",
        riskScoreTitle = "Skor Risiko Retina",
        findingsTitle = "Temuan Retina",
        vesselParamsLabel = "Parameter Pembuluh Darah",
        consultTitle = "Sebaiknya didiskusikan dengan dokter",
        lifestyleTitle = "Rekomendasi Gaya Hidup",
    ),
    resultLab = ResultLabStrings(
        headerTitle = "Hasil Lab",
        flaggedValuesCount = ::indonesianFlaggedLabCount,
        consultTitle = "Sebaiknya konsultasi dengan dokter",
        consultTextPart1 = "Beberapa hasil Anda — ",
        consultTextPart2 = " — berada di atas batas normal dan sebaiknya diperiksa dokter. Ketuk di bawah untuk menemukan tenaga kesehatan.",
    ),
    resultStress = ResultStressStrings(
        headerTitle = "Hasil Ketahanan Stres",
        mainScoreLabel = "SKOR UTAMA",
        attentionPointsTitle = "Yang Perlu Diperhatikan",
        consultTitle = "Satu hal untuk dipantau",
        lifestyleTitle = "Rekomendasi Gaya Hidup",
    ),
    chooseType = ChooseTypeStrings(
        headerTitle = "Pilih Jenis Laporan",
        subtitle = "Pilih kategori laporan yang ingin Anda unggah.",
        labReportTitle = "Laporan Lab",
        labReportBadge = "UMUM",
        labReportDescription = "Hasil lab dari Prodia, Bio Medika, Kimia Farma, RS, dll",
        aiReportTitle = "Laporan AI",
        aiReportDescription = "Laporan AI seperti Airdoc fundus, stress resilience",
        imagingReportTitle = "Laporan Pencitraan",
        imagingReportDescription = "X-ray, USG — Segera hadir",
        labSheetTitle = "Pilih Lab & Panel",
        labSheetSearchPlaceholder = "Cari lab atau panel...",
        labSourceSectionLabel = "SUMBER LAB",
        panelSectionLabel = "JENIS PANEL",
        aiSheetTitle = "Jenis Laporan AI",
        aiSheetSearchPlaceholder = "Cari laporan AI...",
        skipDetectionFooter = "Lewati — biarkan AI mendeteksi",
    ),
    confirmationUpload = ConfirmationUploadStrings(
        headerTitle = "Konfirmasi Laporan",
        question = "Apakah ini benar?",
        detectedTextPart1 = "Kami mendeteksi laporan ini tampaknya dari ",
        detectedTextSuffix = ".",
        labSourceRowLabel = "Sumber Lab",
        panelRowLabel = "Jenis Panel",
        confirmButton = "Ya, benar",
        correctButton = "Koreksi",
    ),
    processing = ProcessingStrings(
        headerTitle = "Menganalisis",
        stepUploading = "Mengunggah",
        stepReading = "Membaca\nlaporan",
        stepAnalyzing = "Menganalisis",
        analyzingTitle = "Menganalisis laporan Anda",
        etaNote = "Biasanya selesai dalam 15–30 detik",
    ),
    uploadLaporan = UploadLaporanStrings(
        headerTitle = "Unggah Laporan",
        changeSelectionLabel = "Ubah",
        takePhotoTitle = "Ambil Foto",
        takePhotoDescription = "Foto laporan langsung dengan kamera",
        pickFileLabel = "Unggah dari galeri atau file",
        fileHint = "PDF, JPG, PNG · Maks. 20MB",
        selectedFileLabel = "FILE TERPILIH",
        removeFileDescription = "Hapus file",
        analyzeButton = "Analisis Sekarang",
    ),
)

/**
 * This mirrors IndonesianStrings field for field. Only the texts differ, not the sentence pieces'
 * roles. termsSuffix is empty here, while the Indonesian value is " kami". The English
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
        comingSoonBadge = "COMING SOON",
        aiSummaryTitle = "AI Summary",
        educationalDisclaimer = "This information is for educational purposes only. Consult a healthcare professional for medical advice.",
        findDoctorButton = "Find a Doctor",
        saveToHealthTwin = "Save to Health Twin",
        exportPdf = "Export PDF",
        share = "Share",
        referencePrefix = "Ref ",
        defaultUserName = "User",
        monthNames = listOf(
            "January", "February", "March", "April", "May", "June",
            "July", "August", "September", "October", "November", "December",
        ),
    ),
    emailLogin = EmailLoginStrings(
        welcomeBack = "Welcome back",
        emailLabel = "Email",
        loginWithPhone = "Sign in with phone number",
        passwordLabel = "Password",
        forgotPassword = "Forgot password?",
        loginButton = "Sign In",
        loggingInButton = "Signing in...",
        fingerprintLogin = "Sign in with fingerprint",
        showPassword = "Show password",
        hidePassword = "Hide password",
        noAccountPrefix = "Don't have an account? ",
        register = "Sign Up",
    ),
    phoneLogin = PhoneLoginStrings(
        title = "Sign in with Phone Number",
        subtitle = "We'll send a verification code via SMS to your number.",
        phoneLabel = "Phone Number",
        continueButton = "Continue",
        or = "or",
        loginWithEmail = "Sign in with email",
        noAccountPrefix = "Don't have an account? ",
        register = "Sign Up",
    ),
    forgotPassword = ForgotPasswordStrings(
        title = "Forgot Password?",
        subtitle = "Enter your account email and we'll send you a link to reset your password.",
        emailLabel = "Email",
        invalidEmail = "Invalid email format",
        submitButton = "Send Reset Link",
        submittingButton = "Sending...",
        backToLogin = "Back to Login Page",
        successDialogTitle = "Check Your Email",
        successDialogMessage = ::englishResetSentMessage,
        okButton = "OK",
    ),
    registration = RegistrationStrings(
        title = "Create an account",
        subtitle = "Start understanding your health in minutes.",
        tabEmail = "Email",
        tabPhone = "Phone Number",
        fullNameLabel = "Full Name",
        fullNamePlaceholder = "Your full name",
        emailLabel = "Email",
        emailPlaceholder = "name@example.com",
        invalidEmail = "Invalid email format",
        phoneLabel = "Phone Number",
        phonePlaceholder = "812-3456-7890",
        invalidPhone = "Invalid phone number",
        passwordLabel = "Password",
        passwordPlaceholder = "At least 8 characters",
        passwordRequirements = "Password must be at least 8 characters and contain uppercase, lowercase, and a number",
        passwordStrengthLabel = "Password strength",
        strengthVeryWeak = "Very Weak",
        strengthWeak = "Weak",
        strengthMedium = "Medium",
        strengthStrong = "Strong",
        submitButton = "Sign Up",
        submittingButton = "Processing...",
        termsPrefix = "By signing up, you agree to our ",
        termsLink = "Terms & Conditions",
        andText = " and ",
        privacyLink = "Privacy Policy",
        termsSuffix = "",
        backToLogin = "Back to Login Page",
        clinicalAccountExistsError = "This account is already registered, please go back to the Login page",
    ),
    otp = OtpStrings(
        emailTitle = "Verify Email",
        codeSentTo = "A 6-digit code has been sent to",
        verifyButton = "Verify",
        verifyingButton = "Verifying...",
        resendPrefix = "Didn't receive the code? ",
        resendCountdownPrefix = "Didn't receive the code? Resend in ",
        resendLink = "Resend",
    ),
    smsVerification = SmsVerificationStrings(
        title = "Verify Number",
        viaSms = "via SMS",
        changePhone = "Change phone number",
        changePhoneSheetTitle = "Change Phone Number",
        changePhoneSheetDescription = "Enter your new number. We'll resend the verification code via SMS.",
        phoneLabel = "Phone Number",
        updateButton = "Update",
    ),
    healthProfile = HealthProfileStrings(
        title = "Complete Your Health Profile",
        subtitle = "Helps us tailor explanations to your condition. You can complete this later.",
        dobLabel = "Date of Birth",
        dobPlaceholder = "Choose date of birth",
        genderLabel = "Gender",
        genderMale = "Male",
        genderFemale = "Female",
        conditionsLabel = "Known conditions",
        conditionDiabetes = "Diabetes",
        conditionHypertension = "Hypertension",
        conditionHighCholesterol = "High Cholesterol",
        conditionHeartDisease = "Heart Disease",
        conditionAllergy = "Allergy",
        conditionOther = "Other",
        medicationsLabel = "Current medications ",
        medicationsOptional = "(optional)",
        medicationsPlaceholder = "e.g. Metformin 500mg, 2x daily",
        saveButton = "Save & Continue",
        savingButton = "Saving...",
        datePickerConfirm = "Select",
    ),
    home = HomeStrings(
        greetingMorning = "Good morning",
        todaySummary = "Here's your health summary for today.",
        latestReportLabel = "LATEST REPORT",
        needsAttention = "Needs attention",
        recentHistory = "Recent History",
        seeAll = "See all",
        attentionBannerText = "Your SGPT and SGOT still need attention since the last checkup.",
        healthTwinTitle = "Your Health Twin",
        healthTwinSubtitle = "View your complete health history",
        uploadReportButton = "Upload Report",
        flaggedValuesCount = ::englishValuesNeedAttention,
    ),
    bottomBar = BottomBarStrings(
        home = "Home",
        upload = "Upload",
        history = "History",
        profile = "Profile",
    ),
    setting = SettingStrings(
        headerTitle = "Profile & Settings",
        personalInfoSection = "PERSONAL INFORMATION",
        fullNameRow = "Full Name",
        dobRow = "Date of Birth",
        genderRow = "Gender",
        conditionsRow = "Known conditions",
        conditionsCount = ::englishConditionsCount,
        notificationSection = "NOTIFICATION PREFERENCES",
        routineReminderLabel = "Routine checkup reminders",
        reportReadyLabel = "Report ready notifications",
        weeklyTipsLabel = "Weekly health tips",
        privacySection = "PRIVACY & DATA",
        exportDataLabel = "Export all my data",
        privacyPolicyLabel = "Privacy Policy",
        termsLabel = "Terms & Conditions",
        aboutSection = "ABOUT THE APP",
        appVersionLabel = "App Version",
        contactUsLabel = "Contact us",
        dangerSection = "DANGER ZONE",
        deleteAccountLabel = "Delete Account",
        logoutLabel = "Log Out",
        logoutDialogTitle = "Log Out?",
        logoutDialogMessage = "Are you sure you want to log out of this account?",
        deleteDialogTitle = "Delete Account?",
        deleteDialogDescriptionPart1 = "This action is permanent. All your reports, biomarkers, and health history will be deleted and ",
        deleteDialogDescriptionBold = "cannot be recovered",
        deleteDialogDescriptionPart2 = ".",
        deleteDialogWarningPart1 = "Type ",
        deleteDialogWarningBold = "DELETE",
        deleteDialogWarningPart2 = " to confirm deleting your account.",
        deleteConfirmPlaceholder = "DELETE",
        deleteConfirmButton = "Delete My Account",
    ),
    reportHistory = ReportHistoryStrings(
        title = "History",
        filterAll = "All",
        filterLab = "Lab Report",
        filterAi = "AI Report",
    ),
    reportDetail = ReportDetailStrings(
        headerTitle = "Lab Results",
        archiveTag = "Archived",
        flaggedValuesCount = ::englishFlaggedCount,
        consultDoctorTitle = "You should consult a doctor",
        consultTextPart1 = "Some of your results — ",
        consultTextPart2 = " — are above the normal range and should be checked by a doctor. Tap below to find a healthcare professional.",
        archiveReadOnlyNote = "Archived report — read-only, not reprocessed.",
    ),
    bioMarkerDetail = BioMarkerDetailStrings(
        referenceRangeLabel = "Reference range",
        normalLabel = ::englishNormalRange,
        aboveNormalLabel = "Above normal",
        aboutTestTitle = "About this test",
        whatItMeansTitle = "What this means for you",
        recommendedActionTitle = "Recommended action",
        historyTitle = "History of this value",
        notCheckedLabel = "Not checked",
    ),
    resultFundus = ResultFundusStrings(
        headerTitle = "Fundus Exam Results",
        examTag = "Fundus Exam",
        riskScoreTitle = "Retina Risk Scores",
        findingsTitle = "Retina Findings",
        vesselParamsLabel = "Vessel Parameters",
        consultTitle = "This should be discussed with a doctor",
        lifestyleTitle = "Lifestyle Recommendations",
    ),
    resultLab = ResultLabStrings(
        headerTitle = "Lab Results",
        flaggedValuesCount = ::englishFlaggedLabCount,
        consultTitle = "You should consult a doctor",
        consultTextPart1 = "Some of your results — ",
        consultTextPart2 = " — are above the normal range and should be checked by a doctor. Tap below to find a healthcare professional.",
    ),
    resultStress = ResultStressStrings(
        headerTitle = "Stress Resilience Results",
        mainScoreLabel = "MAIN SCORE",
        attentionPointsTitle = "Points to Note",
        consultTitle = "One thing to monitor",
        lifestyleTitle = "Lifestyle Recommendations",
    ),
    chooseType = ChooseTypeStrings(
        headerTitle = "Choose Report Type",
        subtitle = "Choose the report category you want to upload.",
        labReportTitle = "Lab Report",
        labReportBadge = "COMMON",
        labReportDescription = "Lab results from Prodia, Bio Medika, Kimia Farma, hospitals, etc.",
        aiReportTitle = "AI Report",
        aiReportDescription = "AI reports such as Airdoc fundus, stress resilience",
        imagingReportTitle = "Imaging Report",
        imagingReportDescription = "X-ray, ultrasound — Coming soon",
        labSheetTitle = "Choose Lab & Panel",
        labSheetSearchPlaceholder = "Search lab or panel...",
        labSourceSectionLabel = "LAB SOURCE",
        panelSectionLabel = "PANEL TYPE",
        aiSheetTitle = "AI Report Type",
        aiSheetSearchPlaceholder = "Search AI report...",
        skipDetectionFooter = "Skip — let AI detect it",
    ),
    confirmationUpload = ConfirmationUploadStrings(
        headerTitle = "Confirm Report",
        question = "Is this correct?",
        detectedTextPart1 = "We detected this report appears to be from ",
        detectedTextSuffix = ".",
        labSourceRowLabel = "Lab Source",
        panelRowLabel = "Panel Type",
        confirmButton = "Yes, correct",
        correctButton = "Correct it",
    ),
    processing = ProcessingStrings(
        headerTitle = "Analyzing",
        stepUploading = "Uploading",
        stepReading = "Reading\nreport",
        stepAnalyzing = "Analyzing",
        analyzingTitle = "Analyzing your report",
        etaNote = "Usually finishes in 15–30 seconds",
    ),
    uploadLaporan = UploadLaporanStrings(
        headerTitle = "Upload Report",
        changeSelectionLabel = "Change",
        takePhotoTitle = "Take Photo",
        takePhotoDescription = "Photograph your report directly with the camera",
        pickFileLabel = "Upload from gallery or file",
        fileHint = "PDF, JPG, PNG · Max. 20MB",
        selectedFileLabel = "SELECTED FILE",
        removeFileDescription = "Remove file",
        analyzeButton = "Analyze Now",
    ),
)

/**
 * Fills forgotPassword.successDialogMessage in the Indonesian set. The address is inserted exactly
 * as passed, with no trimming, masking or validation. The full stop that follows it is part of the
 * template, so a caller should pass the bare address without its own trailing punctuation. The
 * result is one complete two-sentence message, ready to show in the success dialog as is.
 */
private fun indonesianResetSentMessage(email: String): String =
    "Kami telah mengirimkan tautan untuk mengatur ulang kata sandi ke $email. Silakan periksa kotak masuk Anda."

/**
 * Backs home.flaggedValuesCount in the Indonesian set. The noun is not inflected for number, so
 * there is no branch on count, unlike englishValuesNeedAttention. The number is written with plain
 * string conversion: 1 gives "1 nilai perlu perhatian", 12 gives "12 nilai perlu perhatian" and 0
 * gives "0 nilai perlu perhatian". Any int, including a negative one, is printed as it comes.
 */
private fun indonesianValuesNeedAttention(count: Int): String = "$count nilai perlu perhatian"

/**
 * Backs setting.conditionsCount. The same text pattern serves every count, so 1 becomes "1
 * kondisi" and 4 becomes "4 kondisi". The English counterpart switches between singular and
 * plural, so the two sets can differ in length for the same number.
 */
private fun indonesianConditionsCount(count: Int): String = "$count kondisi"

/**
 * Backs reportDetail.flaggedValuesCount, the count shown on the report detail screen. The text is
 * fixed apart from the number, so 0 becomes "0 nilai ditandai" and 7 becomes "7 nilai ditandai".
 * The output matches indonesianFlaggedLabCount below, but editing this one changes only the report
 * detail screen.
 */
private fun indonesianFlaggedCount(count: Int): String = "$count nilai ditandai"

/**
 * Backs bioMarkerDetail.normalLabel. The range text is wrapped in parentheses after a fixed word
 * and not parsed or reformatted, so whatever separator or unit the caller passes shows up
 * unchanged. Passing "10-40" yields "Normal (10-40)". The wording matches englishNormalRange, but
 * the two stay separate so that each language can change its label on its own.
 */
private fun indonesianNormalRange(range: String): String = "Normal ($range)"

/**
 * Identical output to indonesianFlaggedCount. It is kept as a separate function because it fills
 * resultLab.flaggedValuesCount rather than reportDetail.flaggedValuesCount.
 */
private fun indonesianFlaggedLabCount(count: Int): String = "$count nilai ditandai"

/**
 * Fills forgotPassword.successDialogMessage in the English set. As in the Indonesian version, the
 * address is inserted unchanged and followed by the template's own full stop, so the caller passes
 * only the bare address. The returned text already contains both sentences of the dialog body.
 */
private fun englishResetSentMessage(email: String): String =
    "We've sent a password reset link to $email. Please check your inbox."

/**
 * Backs home.flaggedValuesCount in the English set. The suffix is chosen by checking whether count
 * equals exactly 1, and every other value takes the plural. So 2 gives "2 values need attention"
 * and 0 gives "0 values need attention". The verb after the noun is fixed text and does not vary
 * with the count.
 */
private fun englishValuesNeedAttention(count: Int): String =
    "$count value${if (count == 1) "" else "s"} need attention"

/**
 * Backs setting.conditionsCount. Only a count of exactly 1 drops the "s": 1 gives "1 condition", 3
 * gives "3 conditions" and 0 gives "0 conditions". A negative count also takes the plural form,
 * because it is not equal to 1.
 */
private fun englishConditionsCount(count: Int): String =
    "$count condition${if (count == 1) "" else "s"}"

/**
 * Backs reportDetail.flaggedValuesCount. The singular form is chosen only for 1, so 1 gives "1
 * value flagged" and 0 gives "0 values flagged". The text is the same as englishFlaggedLabCount,
 * but only the report detail screen uses this function.
 */
private fun englishFlaggedCount(count: Int): String =
    "$count value${if (count == 1) "" else "s"} flagged"

/**
 * Backs the English bioMarkerDetail.normalLabel and produces the same text as
 * indonesianNormalRange. Passing "70-100" yields "Normal (70-100)". The range string is inserted
 * as is, so any formatting of numbers or units happens before this call.
 */
private fun englishNormalRange(range: String): String = "Normal ($range)"

/**
 * Same output as englishFlaggedCount, for example 2 gives "2 values flagged". It backs
 * resultLab.flaggedValuesCount, while the other backs reportDetail.flaggedValuesCount, so
 * changing one wording leaves the other screen as it is.
 */
private fun englishFlaggedLabCount(count: Int): String =
    "$count value${if (count == 1) "" else "s"} flagged"
