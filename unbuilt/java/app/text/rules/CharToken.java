package app.text.rules;

import bi.f_2;

import ei.e_2;
import ei.q_2;
import ei.u_2;
import ei.v_2;

public final class CharToken implements hi.a_2 {
    public final char character;

    public CharToken(char character) {
        this.character = character;
    }

    @Override
    public char a() {
        return character;
    }

    @Override
    public int b() {
        return 1;
    }

    // Moves the nodes between start and end into a new single (count == 1) or double wrapper node placed right after start.
    @Override
    public void c(v_2 start, v_2 end, int count) {
        String.valueOf(character);
        q_2 node;
        if (count == 1) {
            node = new e_2();
        } else {
            node = new u_2();
        }
        q_2 following;
        // following is read before node.b(item) runs, so the walk never depends on item's links
        // after the move. The walk stops at end, which is not moved.
        for (q_2 item = (q_2) start.f; item != null && item != end; item = following) {
            following = (q_2) item.f;
            node.b(item);
        }
        node.j();
        // Splices node in directly after start, linking it both ways with whatever start.f now
        // holds.
        q_2 next = (q_2) start.f;
        node.f = next;
        if (next != null) next.e = node;
        node.e = start;
        start.f = node;
        // If nothing follows node, start.b's d is pointed at node.
        q_2 last = (q_2) start.b;
        node.b = last;
        if ((q_2) node.f == null) last.d = node;
    }

    @Override
    public int d(f_2 state, f_2 next) {
        // Runs whose combined length is a multiple of three do not match.
        if (state.d || next.c) {
            int length = next.h;
            // Example: state.h 4 and next.h 2 sum to 6, so 0 is returned. A next.h of 3 skips this
            // check.
            if (length % 3 != 0 && (state.h + length) % 3 == 0) {
                return 0;
            }
        }
        // Two is returned only when both runs hold at least two characters, otherwise one.
        if (state.g >= 2 && next.g >= 2) {
            return 2;
        }
        return 1;
    }

    @Override
    public char e() {
        return character;
    }
}
