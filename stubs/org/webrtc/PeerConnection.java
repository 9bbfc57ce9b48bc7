// Plain stand-in for org.webrtc (stream-webrtc-android calls native libraries built for Android,
// which no machine here loads). Only the members the app and its WebRTCClient call.
package org.webrtc;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * One side of a call: offers and answers as SDP text that lists the local tracks, remote tracks
 * taken from the other side's description, and one local host candidate once the local
 * description is set. No media flows. Results come back on the connection's own signaling thread,
 * in the order the calls were made.
 */
public class PeerConnection {

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public interface Observer {
        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Observer observer;
    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "signaling_thread");
        thread.setDaemon(true);
        return thread;
    });

    private final List<MediaStreamTrack> localTracks = new ArrayList<>();
    private final Map<MediaStreamTrack, String> localStreamIds = new LinkedHashMap<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final String iceUfrag = randomString(4);
    private final String icePwd = randomString(22);
    private final long sessionId = Math.abs(RANDOM.nextLong());

    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private boolean candidatesGathered;
    private volatile boolean closed;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public void addTrack(MediaStreamTrack track, List<String> streamIds) {
        post(() -> {
            localTracks.add(track);
            localStreamIds.put(track, streamIds.isEmpty() ? "-" : streamIds.get(0));
        });
    }

    public void createOffer(SdpObserver sdpObserver) {
        post(() -> {
            List<String> kinds = new ArrayList<>();
            for (MediaStreamTrack track : localTracks) kinds.add(track.kind());
            sdpObserver.onCreateSuccess(
                    new SessionDescription(SessionDescription.Type.OFFER, buildSdp(kinds)));
        });
    }

    public void createAnswer(SdpObserver sdpObserver) {
        post(() -> {
            if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
                sdpObserver.onCreateFailure("CreateAnswer can't be called before SetRemoteDescription.");
                return;
            }
            List<String> kinds = new ArrayList<>();
            for (String line : remoteDescription.description.split("\r\n")) {
                if (line.startsWith("m=")) kinds.add(line.substring(2, line.indexOf(' ')));
            }
            sdpObserver.onCreateSuccess(
                    new SessionDescription(SessionDescription.Type.ANSWER, buildSdp(kinds)));
        });
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            localDescription = sdp;
            sdpObserver.onSetSuccess();
            gatherCandidates();
        });
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        post(() -> {
            // The stub checks only that the text starts with v=0, whereas the library parses the
            // whole description and fails on malformed SDP.
            if (sdp.description == null || !sdp.description.startsWith("v=0")) {
                sdpObserver.onSetFailure("Failed to parse SessionDescription.");
                return;
            }
            remoteDescription = sdp;
            List<MediaStream> added = readRemoteTracks(sdp.description);
            sdpObserver.onSetSuccess();
            for (MediaStream stream : added) observer.onAddStream(stream);
        });
    }

    /** Taken while open; with no media to carry, a candidate changes nothing here. */
    public boolean addIceCandidate(IceCandidate candidate) {
        // The stub ignores the candidate and reports only whether the connection is still open,
        // whereas the library applies it to the connection's ICE checks.
        return !closed;
    }

    public void close() {
        closed = true;
        signalingThread.shutdown();
    }

    public void dispose() {
        close();
    }

    private void post(Runnable task) {
        if (closed) return;
        try {
            signalingThread.execute(() -> {
                if (!closed) task.run();
            });
        } catch (RejectedExecutionException ignored) {
        }
    }

    private String buildSdp(List<String> kinds) {
        StringBuilder sdp = new StringBuilder();
        sdp.append("v=0\r\n")
                .append("o=- ").append(sessionId).append(" 2 IN IP4 127.0.0.1\r\n")
                .append("s=-\r\n")
                .append("t=0 0\r\n");
        StringBuilder bundle = new StringBuilder("a=group:BUNDLE");
        for (int mid = 0; mid < kinds.size(); mid++) bundle.append(' ').append(mid);
        sdp.append(bundle).append("\r\n");
        List<MediaStreamTrack> unused = new ArrayList<>(localTracks);
        for (int mid = 0; mid < kinds.size(); mid++) {
            String kind = kinds.get(mid);
            MediaStreamTrack track = null;
            for (MediaStreamTrack candidate : unused) {
                if (candidate.kind().equals(kind)) {
                    track = candidate;
                    break;
                }
            }
            unused.remove(track);
            boolean audio = MediaStreamTrack.AUDIO_TRACK_KIND.equals(kind);
            sdp.append("m=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(audio ? "111" : "96").append("\r\n")
                    .append("c=IN IP4 0.0.0.0\r\n")
                    .append("a=ice-ufrag:").append(iceUfrag).append("\r\n")
                    .append("a=ice-pwd:").append(icePwd).append("\r\n")
                    .append("a=mid:").append(mid).append("\r\n")
                    .append(track != null ? "a=sendrecv\r\n" : "a=recvonly\r\n");
            if (track != null) {
                sdp.append("a=msid:").append(localStreamIds.get(track)).append(' ').append(track.id()).append("\r\n");
            }
            sdp.append(audio ? "a=rtpmap:111 opus/48000/2\r\n" : "a=rtpmap:96 VP8/90000\r\n");
        }
        return sdp.toString();
    }

    /** Streams named by the remote description's msid lines that were not known before. */
    private List<MediaStream> readRemoteTracks(String description) {
        List<MediaStream> added = new ArrayList<>();
        String kind = null;
        for (String line : description.split("\r\n")) {
            if (line.startsWith("m=")) {
                kind = line.substring(2, line.indexOf(' '));
            } else if (line.startsWith("a=msid:") && kind != null) {
                String[] ids = line.substring("a=msid:".length()).split(" ");
                if (ids.length < 2) continue;
                MediaStream stream = remoteStreams.get(ids[0]);
                if (stream == null) {
                    stream = new MediaStream(ids[0]);
                    remoteStreams.put(ids[0], stream);
                    added.add(stream);
                } else if (!added.contains(stream)) {
                    continue;
                }
                if (MediaStreamTrack.VIDEO_TRACK_KIND.equals(kind)) stream.videoTracks.add(new VideoTrack(ids[1]));
            }
        }
        return added;
    }

    /** Once per connection, after the first local description: one host candidate of the bundle. */
    private void gatherCandidates() {
        if (candidatesGathered) return;
        candidatesGathered = true;
        // The stub produces one loopback host candidate with a random port, whereas the library
        // gathers candidates from the device's network interfaces and from any configured ICE
        // servers.
        int port = 49152 + RANDOM.nextInt(16384);
        String candidate = "candidate:" + (1000000000L + Math.abs(RANDOM.nextInt()))
                + " 1 udp 2122260223 127.0.0.1 " + port
                + " typ host generation 0 ufrag " + iceUfrag + " network-id 1";
        observer.onIceCandidate(new IceCandidate("0", 0, candidate));
    }

    private static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder value = new StringBuilder(length);
        for (int i = 0; i < length; i++) value.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return value.toString();
    }
}
