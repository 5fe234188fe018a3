/*
 * Defines a closed set of ten user role constants.
 */
package com.jalranor.ai.network.onboarding.model

enum class UserRoleDto {
    SUPER_ADMIN,
    TENANT_ADMIN,
    DOCTOR,
    CLINICIAN,
    NURSE,
    PATIENT,
    PHARMACIST,
    LAB_STAFF,
    HR_ADMIN,
    AUDITOR,
}
