/*
 * Lists the expense group categories, each tied to a fixed string id held in groupTypeId. The enum
 * only stores these pairs. Nothing here turns an id string back into a constant, so any lookup has
 * to compare groupTypeId values. DRAFT and DRAFTS are separate constants with different ids, not
 * aliases, and so are ERROR and ERRORS_WHILE_APPROVING.
 */
package com.obvedex.legacy.expenses.model.expense.list

enum class ExpensesGroupType(val groupTypeId: String) {

    ALL("46ee7e39-3a1c-49c9-bc3e-35b92f4cad6f"),
    APPROVED("8e0d5109-79b7-4def-b3f0-ded40d97c68f"),
    AWAITING_PAYMENT("070cc255-e973-47b2-8e3e-6af815a285d6"),
    DECLINED("416106fb-a598-4ce4-b518-113864640c86"),
    DRAFT("50af0979-c0cb-4a23-a64f-7c241fe8e8eb"),
    DRAFTS("5d134dcb-31ce-4e96-b4b3-d36683db8a06"),
    ERROR("a4d5db45-786f-4ff1-957d-6990710d09a1"),
    ERRORS_WHILE_APPROVING("0c0435a8-b51d-4701-87c3-17e2e8eb7dac"),
    INCOMPLETE("29fc1f91-53eb-4a03-a2c5-3283dbd8812f"),
    IN_REVIEW("ddc6dd0f-de2f-4c0a-9f34-c2bcd58c6665"),
    NEEDS_ATTENTION("33d7a6fc-e86b-4e91-9fa5-0db0ded502fe"),
    NONE("4b4eed3b-0951-4893-9518-d38c3ae14d99"),
    PAID("6af44cc9-a3bb-4a8d-ae27-9e176a144e8f"),
    PARTIALLY_PAID("3e4a9805-6deb-4ccc-b87b-de8e06c4c235"),
    PENDING_APPROVAL("8a0d39b9-4999-45f5-a3ee-b8a944bee62c"),
    PROCESSING("311aa943-10ad-4178-8d6f-02d247ce0c17"),
    RETURNED_TO_SUBMITTER("9eb0552f-54d2-4d1f-b264-194cfb2e644b"),
    SUBMITTED("26001533-a41c-4a76-8fdf-62030d187d2f"),
    TO_PAY("91a46f9f-3a2e-4250-9b71-2e1db4dcaaa5"),
    TO_REVIEW("acc8791e-1cde-441d-a152-ea19b631e587")
}
