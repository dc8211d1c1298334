package playstore.billing;

/** Test code only: makes the store stand-in answer purchases as paid, or unpaid again. */
public final class PaidStore {

	private PaidStore() {
	}

	public static void set(boolean paid) {
		InAppStore.paidForTests = paid;
	}
}
