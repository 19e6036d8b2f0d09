// Stand-in backend: the endpoints of the Chat jobs.
package net.velrotia.standin;

class ChatRoutes {

    static void add(Backend b) {
    }
}
