/*
 * Accepts a member only when its access is not restricted and ItemRules.findConflict finds nothing
 * against the stored class scope; otherwise false.
 */
package app.items;

import kotlin.jvm.functions.Function1;

import model.ItemRules;

public final class UnresolvedFilter implements Function1 {
    public final model.ClassItem scope;

    public UnresolvedFilter(model.ClassItem scope) {
        this.scope = scope;
    }

    @Override
    public Object invoke(Object source) {
        model.MemberItem member = (model.ItemSource) source;
        boolean result;
        if (!ItemRules.isRestricted(member.getAccess())) {
            model.ClassItem scope = this.scope;
            if (scope == null) {
                ItemRules.reportNullArgument(3);
                // throw null raises NullPointerException, so a null scope fails the call instead
                // of returning false.
                throw null;
            }

            if (ItemRules.findConflict(ItemRules.DEFAULT, member, scope) == null) {
                result = true;
                return result;
            }
        }

        result = false;
        return result;
    }
}
