// Stand-in backend: the endpoints of the Finance jobs.
package net.velrotia.standin;

class FinanceRoutes {

    static void add(Backend b) {
    }
}
