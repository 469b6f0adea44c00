package com.belriria.student.feature.onboarding.onboarding_item

/** Thrown for a target language whose parent language has no onboarding screens. */
class InvalidTargetLanguageException : IllegalStateException("Invalid target language")
