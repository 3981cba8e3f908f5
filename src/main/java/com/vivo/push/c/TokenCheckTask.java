/*
 * Task run with a command that it casts to com.vivo.push.b.d, outside the try, so any other
 * command type throws there. It reads a com.vivo.push.model.b through s.a, runs f.a or f.b on the
 * inherited field a_3 as chosen by d(), and only when that call returns true reads the value again
 * and compares the two.
 */
package com.vivo.push.c;

final class TokenCheckTask extends com.vivo.push.v {
    TokenCheckTask(com.vivo.push.y command) {
        super(command);
    }

    @Override // com.vivo.push.v
    protected final void a(com.vivo.push.y command) {
        com.vivo.push.b.d switchCommand = (com.vivo.push.b.d) command;
        com.vivo.push.model.b oldInfo = com.vivo.push.util.s.a(this.a_3);
        boolean enable = switchCommand.d();
        try {
            if (enable ? f.a(this.a_3) : f.b(this.a_3)) {
                com.vivo.push.model.b newInfo = com.vivo.push.util.s.a(this.a_3);
                // Handing off happens only if a() is missing on either side or differs; old "x"
                // and new "x" does nothing, while old "x" and new "y" hands an aa for "x" and an f
                // for "y" to com.vivo.push.a.a.a.
                if (oldInfo == null || newInfo == null || newInfo.a() == null || !newInfo.a().equals(oldInfo.a())) {
                    if (!(oldInfo == null || oldInfo.a() == null)) {
                        com.vivo.push.b.aa oldCommand = new com.vivo.push.b.aa(oldInfo.a());
                        com.vivo.push.a.a.a(this.a_3, oldInfo.a(), oldCommand);
                    }
                    if (newInfo != null && newInfo.a() != null) {
                        com.vivo.push.b.f newCommand = new com.vivo.push.b.f();
                        com.vivo.push.a.a.a(this.a_3, newInfo.a(), newCommand);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions inside the try are printed and dropped, so the task returns normally.
            e.printStackTrace();
        }
    }
}
