package dashboard.learn

private suspend fun LearnViewModelImpl.syncTimer() {
    learningTimer.progressFlow.processErrors {
        groupId = "learnFragmentGroup"
        // Registers a retry under this key; a successful emission clears it below.
        retry("getCurrentLevelInfo", DktAuthReceiver(this@syncTimer, null))
        onAutoRetry = DktIdentityProvider(this@syncTimer, this)
    }.collect {
        // Each progress value means the flow works again, so the pending retry is dropped.
        retryController.clear("getCurrentLevelInfo")
    }
}
