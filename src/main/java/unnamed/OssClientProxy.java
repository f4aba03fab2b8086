/*
 * Implements OssClient by forwarding every call, with its arguments unchanged, to one nd2 instance
 * built in the constructor, and returning whatever that instance returns. Each callback-free
 * method has a twin that takes the same request type plus a gd2 callback typed on request and
 * result, and returns a cd2 of that result. Exceptions from the delegate propagate as they are. No
 * state is kept besides the delegate, so behaviour, threading and error handling all belong to it.
 */
package unnamed;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.io.IOException;

public class OssClientProxy implements OssClient {

    /**
     * Public and not final, so reassigning it redirects every later call; each constructor sets it
     * once, and no method checks it for null.
     */
    public OssClient delegate;

    /**
     * Builds the delegate from context, endpoint, credential provider and configuration in that
     * order.
     */
    public OssClientProxy(Context context, String endpoint, CredentialProvider credentialProvider, OssClientConfiguration conf) {
        delegate = new nd2(context,endpoint,credentialProvider,conf);
    }

    public OssClientProxy(Context context, String endpoint, CredentialProvider credentialProvider) {
        // Passes a null configuration, leaving any default handling to the nd2 constructor.
        this(context,endpoint,credentialProvider,null);
    }

    /**
     * Does not chain to the other constructors: it builds the delegate through the nd2 constructor
     * that takes no endpoint.
     */
    public OssClientProxy(Context context, CredentialProvider credentialProvider, OssClientConfiguration conf){
        delegate = new nd2(context, credentialProvider, conf);
    }

    @Override
    public jz2 a(iz2 request) throws ClientException, ServiceException {
        // Callback-free twin of h: same iz2 request, jz2 result returned directly.
        return delegate.a(request);
    }

    @Override
    public void a0(CredentialProvider credentialProvider) {
         // The proxy keeps no copy of the new provider; only the delegate receives it.
         delegate.a0(credentialProvider);
    }

    @Override
    public cd2<f70> b(e70 request, gd2<e70, f70> completedCallback) {
        // Callback form of b0 for e70 requests; both the callback and the returned cd2 are handled
        // by the delegate.
        return delegate.b(request, completedCallback);
    }

    @Override
    public f70 b0(e70 request) throws ClientException, ServiceException {
        return delegate.b0(request);
    }

    @Override
    public cd2<xc3> c(wc3 request, gd2<wc3, xc3> completedCallback) {
        // c and j0 have identical wc3 and xc3 signatures but reach different delegate methods, so
        // swapping one for the other changes which delegate path runs.
        return delegate.c(request, completedCallback);
    }

    @Override
    public void c0(wc3 request) throws IOException {

        // The only method here that declares IOException instead of the client and service
        // exceptions, and it returns nothing.
        delegate.c0(request);
    }

    @Override
    public cd2<gv3> d(fv3 request, gd2<fv3, gv3> completedCallback) {
        // Callback form of t, fv3 to gv3.
        return delegate.d(request, completedCallback);
    }

    @Override
    public tl d0(fa2 request) throws ClientException, ServiceException {
        // d0 and R both return tl but take different requests, fa2 and sl; t0 and o are their
        // callback forms.
        return delegate.d0(request);
    }

    @Override
    public cd2<p70> e(o70 request, gd2<o70, p70> completedCallback) {
        return delegate.e(request, completedCallback);
    }

    @Override
    public cd2<lu> e0(ku request, gd2<ku, lu> completedCallback) {
        return delegate.e0(request, completedCallback);
    }

    @Override
    public x f(w request) throws ClientException, ServiceException {
        // Callback-free twin of g, w to x.
        return delegate.f(request);
    }

    @Override
    public ip0 f0(hp0 request) throws ClientException, ServiceException {
        // Callback-free twin of Z, hp0 to ip0.
        return delegate.f0(request);
    }

    @Override
    public cd2<x> g(w request, gd2<w, x> completedCallback) {
        return delegate.g(request, completedCallback);
    }

    @Override
    public cd2<w4> g0(v4 request, gd2<v4, w4> completedCallback) {
        return delegate.g0(request, completedCallback);
    }

    @Override
    public cd2<jz2> h(iz2 request, gd2<iz2, jz2> completedCallback) {
        return delegate.h(request, completedCallback);
    }

    @Override
    public s03 h0(r03 request) throws ClientException, ServiceException {
        // Callback-free twin of k, r03 to s03.
        return delegate.h0(request);
    }

    @Override
    public oo i(no request) throws ClientException, ServiceException {
        return delegate.i(request);
    }

    @Override
    public jo0 i0(io0 request) throws ClientException, ServiceException {
        // Callback-free twin of r, io0 to jo0.
        return delegate.i0(request);
    }

    @Override
    public ip j(hp request) throws ClientException, ServiceException {
        // Callback-free twin of w, hp to ip.
        return delegate.j(request);
    }

    @Override
    public cd2<xc3> j0(wc3 request, gd2<wc3, xc3> completedCallback) {
        return delegate.j0(request, completedCallback);
    }

    @Override
    public cd2<s03> k(r03 request, gd2<r03, s03> completedCallback) {
        return delegate.k(request, completedCallback);
    }

    @Override
    public jt k0(it request) throws ClientException, ServiceException {
        // Callback-free twin of K, it to jt.
        return delegate.k0(request);
    }

    @Override
    public cd2<vz2> l(uz2 request, gd2<uz2, vz2> completedCallback) {
        return delegate.l(request, completedCallback);
    }

    @Override
    public cd2<lt> l0(kt request, gd2<kt, lt> completedCallback) {
        return delegate.l0(request, completedCallback);
    }

    @Override
    public qo0 m(po0 request) throws ClientException, ServiceException {
        // Callback-free twin of z0, po0 to qo0.
        return delegate.m(request);
    }

    @Override
    public cd2<x03> m0(w03 request, gd2<w03, x03> completedCallback) {
        return delegate.m0(request, completedCallback);
    }

    @Override
    public cd2<mf0> n(lf0 request, gd2<lf0, mf0> completedCallback) {
        return delegate.n(request, completedCallback);
    }

    @Override
    public boolean n0(String srcObjectBucketName, String srcObjectKey) throws ClientException, ServiceException {
        // Returns the delegate's boolean for a bucket name and object key, declaring both client
        // and service exceptions.
        return delegate.n0(srcObjectBucketName, srcObjectKey);
    }

    @Override
    public cd2<tl> o(sl request, gd2<sl, tl> completedCallback) {
        return delegate.o(request, completedCallback);
    }

    @Override
    public xt o0(wt request) throws ClientException, ServiceException {
        // Callback-free twin of y0, wt to xt.
        return delegate.o0(request);
    }

    @Override
    public cd2<lz2> p(kz2 request, gd2<kz2, lz2> completedCallback) {
        return delegate.p(request, completedCallback);
    }

    @Override
    public cd2<c84> p0(b84 request, gd2<b84, c84> completedCallback) {
        return delegate.p0(request, completedCallback);
    }

    @Override
    public cd2<j60> q(i60 request, gd2<i60, j60> completedCallback) {
        return delegate.q(request, completedCallback);
    }

    @Override
    public cd2<ra0> q0(qa0 request, gd2<qa0, ra0> completedCallback) {
        return delegate.q0(request, completedCallback);
    }

    @Override
    public cd2<jo0> r(io0 request, gd2<io0, jo0> completedCallback) {
        return delegate.r(request, completedCallback);
    }

    @Override
    public ue0 r0(te0 request) throws ClientException, ServiceException {
        // Callback-free twin of Q, te0 to ue0.
        return delegate.r0(request);
    }

    @Override
    public String s(String bucketName, String key, long expiredTime) throws ClientException {
        // bucketName, key and expiredTime go through as given; the long is not checked or
        // converted here, so its unit and range are whatever the delegate expects.
        return delegate.s(bucketName, key, expiredTime);
    }

    @Override
    public cd2<oc3> s0(nc3 request, gd2<nc3, oc3> completedCallback) {
        return  delegate.s0(request, completedCallback);
    }

    @Override
    public gv3 t(fv3 request) throws ClientException, ServiceException {
        return delegate.t(request);
    }

    @Override
    public cd2<tl> t0(fa2 request, gd2<fa2, tl> completedCallback) {
        return  delegate.t0(request, completedCallback);
    }

    @Override
    public ra0 u(qa0 request) throws ClientException, ServiceException {
        // Callback-free twin of q0, qa0 to ra0.
        return delegate.u(request);
    }

    @Override
    public v60 u0(u60 request) throws ClientException, ServiceException {
        // Callback-free twin of y, u60 to v60.
        return delegate.u0(request);
    }

    @Override
    public cd2<n60> v(m60 request, gd2<m60, n60> completedCallback) {
        return delegate.v(request, completedCallback);
    }

    @Override
    public vz2 v0(uz2 request) throws ClientException, ServiceException {
        // Callback-free twin of l, uz2 to vz2.
        return delegate.v0(request);
    }

    @Override
    public cd2<ip> w(hp request, gd2<hp, ip> completedCallback) {
        return delegate.w(request, completedCallback);
    }

    @Override
    public r60 w0(q60 request) throws ClientException, ServiceException {
        // Callback-free twin of S, q60 to r60.
        return delegate.w0(request);
    }

    @Override
    public mf0 x(lf0 request) throws ClientException, ServiceException {
        // Callback-free twin of n, lf0 to mf0.
        return delegate.x(request);
    }

    @Override
    public j60 x0(i60 request) throws ClientException, ServiceException {
        // Callback-free twin of q, i60 to j60.
        return delegate.x0(request);
    }

    @Override
    public cd2<v60> y(u60 request, gd2<u60, v60> completedCallback) {
        return delegate.y(request, completedCallback);
    }

    @Override
    public cd2<xt> y0(wt request, gd2<wt, xt> completedCallback) {
        return delegate.y0(request, completedCallback);
    }

    @Override
    public cd2<v70> z(u70 request, gd2<u70, v70> completedCallback) {
        return  delegate.z(request, completedCallback);
    }

    @Override
    public cd2<qo0> z0(po0 request, gd2<po0, qo0> completedCallback) {
        return delegate.z0(request, completedCallback);
    }

    @Override
    public f80 A(e80 request) throws ClientException, ServiceException {
        // Callback-free twin of P, e80 to f80.
        return delegate.A(request);
    }

    @Override
    public ap0 B(zo0 request) throws ClientException, ServiceException {
        // Callback-free twin of I, zo0 to ap0.
        return delegate.B(request);
    }

    @Override
    public c84 C(b84 request) throws ClientException, ServiceException {
        // Callback-free twin of p0, b84 to c84.
        return delegate.C(request);
    }

    @Override
    public p70 D(o70 request) throws ClientException, ServiceException {
        // Callback-free twin of e, o70 to p70.
        return delegate.D(request);
    }

    @Override
    public cd2<hu> E(gu request, gd2<gu, hu> completedCallback) {
        return delegate.E(request, completedCallback);
    }

    @Override
    public v70 F(u70 request) throws ClientException, ServiceException {

        // Callback-free twin of z, u70 to v70.
        return  delegate.F(request);
    }

    @Override
    public n60 G(m60 request) throws ClientException, ServiceException {
        // Callback-free twin of v, m60 to n60.
        return delegate.G(request);
    }

    @Override
    public hu H(gu request) throws ClientException, ServiceException {
        // Callback-free twin of E, gu to hu.
        return delegate.H(request);
    }

    @Override
    public cd2<ap0> I(zo0 request, gd2<zo0, ap0> completedCallback) {
        return delegate.I(request, completedCallback);
    }

    @Override
    public String J(String bucketName, String key) {
        // Unlike s, which also takes a bucket and key, this declares no checked exceptions and
        // takes no expiry.
        return delegate.J(bucketName, key);
    }

    @Override
    public cd2<jt> K(it request, gd2<it, jt> completedCallback) {
        return delegate.K(request,completedCallback);
    }

    @Override
    public xc3 L(wc3 request) throws ClientException, ServiceException {
        // L and U share the same wc3 request and xc3 result but call different delegate methods.
        return delegate.L(request);
    }

    @Override
    public cd2<oo> M(no request, gd2<no, oo> completedCallback) {
        return delegate.M(request, completedCallback);
    }

    @Override
    public x03 N(w03 request) throws ClientException, ServiceException {
        // Callback-free twin of m0, w03 to x03.
        return delegate.N(request);
    }

    @Override
    public w4 O(v4 request) throws ClientException, ServiceException {
        // Callback-free twin of g0, v4 to w4.
        return delegate.O(request);
    }

    @Override
    public cd2<f80> P(e80 request, gd2<e80, f80> completedCallback) {
        return delegate.P(request, completedCallback);
    }

    @Override
    public cd2<ue0> Q(te0 request, gd2<te0, ue0> completedCallback) {
        return delegate.Q(request, completedCallback);
    }

    @Override
    public tl R(sl request) throws ClientException, ServiceException {
        return delegate.R(request);
    }

    @Override
    public cd2<r60> S(q60 request, gd2<q60, r60> completedCallback) {
        return delegate.S(request, completedCallback);
    }

    @Override
    public oc3 T(nc3 request) throws ClientException, ServiceException {
        // Callback-free twin of s0, nc3 to oc3.
        return delegate.T(request);
    }

    @Override
    public xc3 U(wc3 request) throws ClientException, ServiceException {
        return delegate.U(request);
    }

    @Override
    public lz2 V(kz2 request) throws ClientException, ServiceException {
        // Callback-free twin of p, kz2 to lz2.
        return delegate.V(request);
    }

    @Override
    public lu W(ku request) throws ClientException, ServiceException {
        // Callback-free twin of e0, ku to lu.
        return delegate.W(request);
    }

    @Override
    public String X(a60 objectTaggingRequest) throws ClientException {
        // Takes an a60 request and returns a String, declaring only ClientException.
        return this.delegate.X(objectTaggingRequest);
    }

    @Override
    public lt Y(kt request) throws ClientException, ServiceException {
        // Callback-free twin of l0, kt to lt.
        return delegate.Y(request);
    }

    @Override
    public cd2<ip0> Z(hp0 request, gd2<hp0, ip0> completedCallback) {
        return delegate.Z(request, completedCallback);
    }


}
