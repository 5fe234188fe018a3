/*
 * Roles a user account can have; registration input defaults to PATIENT.
 */
package com.jalranor.ai.domain.onboarding

/**
 * Account roles. Each name must match a UserRoleDto constant, since the mappers convert by name.
 */
enum class UserRole {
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
