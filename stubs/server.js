#!/usr/bin/env node
// Stand-in for the two servers the expenses app talks to (an OpenID identity provider and the
// expenses REST API), used by tests and the start command. One process, one port, in-memory
// state seeded from a JSON file; every answer is computed from that state.
//
//   node stubs/server.js PORT [SEED_PATH]      (SEED_PATH defaults to stubs/seed.json)
//
// Identity base URL: http://127.0.0.1:PORT/identity   API ("touch") base URL: http://127.0.0.1:PORT
// See stubs/README.md. Built-in Node modules only.
'use strict';
const http = require('http');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');
const { URL, URLSearchParams } = require('url');

const PORT = parseInt(process.argv[2], 10);
if (!(PORT >= 0 && PORT < 65536) || process.argv[2] === undefined) {
  console.error('usage: node stubs/server.js PORT [SEED_PATH]');
  process.exit(2);
}
const SEED_PATH = process.argv[3] || path.join(__dirname, 'seed.json');
const HOST = process.env.STUB_HOST || '127.0.0.1';
const QUIET = !!process.env.STUB_QUIET;
const seed = JSON.parse(fs.readFileSync(SEED_PATH, 'utf8'));
const SETTINGS = Object.assign({ transcriptionSeconds: 20, roadFactor: 1.2 }, seed.settings);
const IDCONF = Object.assign({ defaultUserId: null, accessTokenSeconds: 1800, idTokenSeconds: 3600,
  refreshTokenSeconds: 2592000, codeSeconds: 300 }, seed.identity);
if (process.env.STUB_ACCESS_TOKEN_SECONDS) IDCONF.accessTokenSeconds = +process.env.STUB_ACCESS_TOKEN_SECONDS;

// ---------------------------------------------------------------- helpers
// The organisation header: any header whose name ends in "OrganisationID" (the app sends its own).
const ORG_HEADER = 'OrganisationID';
// The ID token's user-id claim, named as the app's JwtPayload declares it (the one ending in "_userid").
const USER_ID_CLAIM = (fs.readFileSync(path.join(__dirname, '../src/main/java/com/obvedex/identity/core/JwtPayload.kt'), 'utf8')
  .match(/@SerialName\("(\w+_userid)"\)/) || [])[1] || 'userid';
const ROLE = { ADMIN: 'ROLE/EXPENSESADMIN', APPROVER: 'ROLE/EXPENSESAPPROVER', SUBMITTER: 'ROLE/EXPENSESSUBMITTER' };
const uuid = () => crypto.randomUUID();
const rand = (n) => crypto.randomBytes(n).toString('hex');
const b64url = (b) => Buffer.from(b).toString('base64').replace(/=+$/, '').replace(/\+/g, '-').replace(/\//g, '_');
const nowSec = () => Math.floor(Date.now() / 1000);
const isoNow = (ms = Date.now()) => new Date(ms).toISOString().replace(/\.\d{3}Z$/, 'Z');
const clone = (o) => (o === undefined ? undefined : JSON.parse(JSON.stringify(o)));
const round = (n, d = 2) => Math.round(n * 10 ** d) / 10 ** d;
const num = (v) => (v === null || v === undefined || v === '' || isNaN(+v) ? null : +v);
const today = () => new Date().toISOString().slice(0, 10);
const isDate = (s) => typeof s === 'string' && /^\d{4}-\d{2}-\d{2}$/.test(s) && !isNaN(Date.parse(s));

class ApiError extends Error {
  constructor(status, body, headers) { super(JSON.stringify(body)); this.status = status; this.body = body; this.headers = headers || {}; }
}
function errorBody(status, type, userMessage, developerMessage, additionalInfo) {
  const e = { correlationId: uuid(), userMessage, developerMessage: developerMessage || userMessage, type, statusCode: String(status) };
  if (additionalInfo) e.additionalInfo = additionalInfo;
  return { errors: [e] };
}
const badRequest = (type, problems, msg) => new ApiError(type === 'SAVE_CONFLICT' ? 409 : 400,
  errorBody(type === 'SAVE_CONFLICT' ? 409 : 400, type === 'SAVE_CONFLICT' ? 'SaveConflict' : 'BadRequest',
    msg || (type === 'SAVE_CONFLICT' ? 'The claim was changed by someone else. Reload it and try again.' : 'The request could not be processed.'),
    problems.map((p) => `${p.property}: ${p.reason}`).join('; ') || msg, { expenseServiceBadRequest: { type, problems } }));
const validation = (problems) => badRequest('VALIDATION_FAILURE', problems, 'The claim has validation errors.');
const malformed = (msg, property = 'request') => badRequest('MALFORMED_REQUEST', [{ property, reason: msg }], msg);
const forbidden = (msg) => new ApiError(403, errorBody(403, 'Forbidden', 'You do not have permission to do this.', msg,
  { permissionsServiceErrors: { exceptionMessages: [msg] } }));
const notFound = (msg) => new ApiError(404, errorBody(404, 'NotFound', msg, msg));
const unauthorized = (msg) => new ApiError(401, errorBody(401, 'Unauthorized', 'Authentication required.', msg),
  { 'WWW-Authenticate': `Bearer error="invalid_token", error_description="${msg}"` });
const need = (flag, what) => { if (!flag) throw forbidden(`Missing permission: ${what}`); };

function send(res, status, body, headers = {}) {
  if (Buffer.isBuffer(body)) {
    res.writeHead(status, Object.assign({ 'Content-Length': body.length }, headers));
    return res.end(body);
  }
  if (body === undefined || body === null) { res.writeHead(status, headers); return res.end(); }
  const text = typeof body === 'string' ? body : JSON.stringify(body);
  res.writeHead(status, Object.assign({ 'Content-Type': typeof body === 'string' ? 'text/plain; charset=utf-8' : 'application/json; charset=utf-8',
    'Content-Length': Buffer.byteLength(text), 'Cache-Control': 'no-store' }, headers));
  res.end(text);
}
function readBody(req, limit = 40e6) {
  return new Promise((resolve, reject) => {
    const chunks = []; let size = 0;
    req.on('data', (c) => { size += c.length; if (size > limit) { reject(new ApiError(413, errorBody(413, 'PayloadTooLarge', 'The upload is too large.'))); req.destroy(); } else chunks.push(c); });
    req.on('end', () => resolve(Buffer.concat(chunks)));
    req.on('error', reject);
  });
}
async function readJson(req) {
  const buf = await readBody(req);
  try { return JSON.parse(buf.toString('utf8') || 'null'); } catch (e) { throw malformed('Body is not valid JSON'); }
}
async function readForm(req) { return new URLSearchParams((await readBody(req)).toString('utf8')); }

function parseMultipart(buf, boundary) {
  const parts = []; const delim = Buffer.from('--' + boundary);
  let pos = buf.indexOf(delim);
  while (pos >= 0) {
    pos += delim.length;
    if (buf[pos] === 45 && buf[pos + 1] === 45) break; // closing "--"
    if (buf[pos] === 13 && buf[pos + 1] === 10) pos += 2;
    const next = buf.indexOf(delim, pos);
    if (next < 0) break;
    let part = buf.subarray(pos, next);
    if (part.length >= 2 && part[part.length - 2] === 13 && part[part.length - 1] === 10) part = part.subarray(0, part.length - 2);
    const sep = part.indexOf('\r\n\r\n');
    const headers = {};
    for (const line of (sep < 0 ? '' : part.subarray(0, sep).toString('utf8')).split('\r\n')) {
      const i = line.indexOf(':'); if (i > 0) headers[line.slice(0, i).trim().toLowerCase()] = line.slice(i + 1).trim();
    }
    const cd = headers['content-disposition'] || '';
    const name = (/\bname="([^"]*)"/i.exec(cd) || [])[1];
    const filename = (/\bfilename="([^"]*)"/i.exec(cd) || [])[1];
    parts.push({ name, filename, contentType: headers['content-type'] || null, data: sep < 0 ? Buffer.alloc(0) : part.subarray(sep + 4) });
    pos = next;
  }
  return parts;
}

// Small generated documents for seeded receipts (a one-page PDF and a PNG).
function makePdf(text) {
  const esc = String(text).replace(/[\\()]/g, (m) => '\\' + m);
  const stream = `BT /F1 16 Tf 50 780 Td (${esc}) Tj ET`;
  const objs = ['<< /Type /Catalog /Pages 2 0 R >>', '<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
    '<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>',
    `<< /Length ${stream.length} >>\nstream\n${stream}\nendstream`, '<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>'];
  let out = '%PDF-1.4\n'; const offs = [];
  objs.forEach((o, i) => { offs.push(out.length); out += `${i + 1} 0 obj\n${o}\nendobj\n`; });
  const xref = out.length;
  out += `xref\n0 ${objs.length + 1}\n0000000000 65535 f \n` + offs.map((o) => `${String(o).padStart(10, '0')} 00000 n \n`).join('');
  return Buffer.from(out + `trailer\n<< /Size ${objs.length + 1} /Root 1 0 R >>\nstartxref\n${xref}\n%%EOF\n`, 'latin1');
}
const CRC_TABLE = Array.from({ length: 256 }, (_, n) => { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; return c >>> 0; });
const crc32 = (buf) => { let c = 0xffffffff; for (const b of buf) c = CRC_TABLE[(c ^ b) & 0xff] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
function makePng(seedText, w = 120, h = 160) {
  const h0 = crypto.createHash('md5').update(seedText).digest();
  const raw = Buffer.alloc((w * 3 + 1) * h);
  for (let y = 0; y < h; y++) for (let x = 0; x < w; x++) {
    const o = y * (w * 3 + 1) + 1 + x * 3; const line = y % 12 < 2 && x > 10 && x < w - 10;
    raw[o] = line ? 60 : 230 + (h0[0] % 20); raw[o + 1] = line ? 60 : 228 + (h0[1] % 20); raw[o + 2] = line ? 70 : 220 + (h0[2] % 30);
  }
  const chunk = (type, data) => { const len = Buffer.alloc(4); len.writeUInt32BE(data.length); const td = Buffer.concat([Buffer.from(type), data]);
    const crc = Buffer.alloc(4); crc.writeUInt32BE(crc32(td)); return Buffer.concat([len, td, crc]); };
  const ihdr = Buffer.alloc(13); ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(h, 4); ihdr[8] = 8; ihdr[9] = 2;
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
}

// ---------------------------------------------------------------- state
const users = new Map();         // user id -> user
const orgs = new Map();          // organisation id -> organisation (with claims, folders, contacts ...)
const files = new Map();         // file id -> { id, orgId, claimId, name, mimeType, data }
const codes = new Map();         // authorization code -> grant
const accessTokens = new Map();  // access token -> { userId, clientId, exp, scope, sessionId }
const refreshTokens = new Map(); // refresh token -> { userId, clientId, exp, scope, sessionId, authTime }
const currencies = new Map((seed.currencies || []).map((c) => [c.code, c]));

const member = (org, userId) => org.members.find((m) => m.userId === userId);
function userEntity(org, userId) {
  const u = users.get(userId) || { id: userId, displayName: 'Unknown user', initials: '?' };
  const m = member(org, userId);
  return { id: u.id, displayName: u.displayName, avatarColor: u.avatarColor || null, avatarTextColor: u.avatarTextColor || null,
    initials: u.initials, organisationBankAccounts: m ? [...(m.bankAccountIds || [])] : [], firstName: u.firstName, lastName: u.lastName, email: u.email };
}
const contactEntity = (c) => ({ id: c.id, name: c.name, avatarColor: c.avatarColor || '#80BCE4', avatarTextColor: c.avatarTextColor || '#003C64',
  initials: c.initials || c.name.split(/\s+/).map((w) => w[0]).join('').slice(0, 2).toUpperCase() });
function projectEntity(org, p) {
  const c = org.contacts.find((x) => x.id === p.contactId);
  const ce = c ? contactEntity(c) : null;
  return { id: p.id, name: p.name, contactId: p.contactId || null, contactName: c ? c.name : null, status: p.status,
    contactAvatarColor: ce && ce.avatarColor, contactAvatarTextColor: ce && ce.avatarTextColor, contactInitials: ce && ce.initials };
}
const bankEntity = (b) => ({ accountId: b.accountId, code: b.code || null, name: b.name, type: b.type || 'BANK', bankAccountNumber: b.bankAccountNumber || null,
  bankAccountType: b.bankAccountType || 'BANK', currencyCode: b.currencyCode, status: b.status });
const accountOut = (a) => ({ accountId: a.accountId, name: a.name, code: a.code, defaultTaxType: a.defaultTaxType || null,
  showInExpenseClaims: !!a.showInExpenseClaims, showInDistanceClaims: !!a.showInDistanceClaims, status: a.status || 'ACTIVE',
  type: a.type || 'EXPENSE', class: a.class || 'EXPENSE', taxTypeConstraint: a.taxTypeConstraint || 'canApplyToExpenses' });
const fileEntity = (f) => ({ id: f.id, url: `/receipt-image/${f.id}`, name: f.name, mimeType: f.mimeType });
function createContact(org, name) {
  const c = { id: uuid(), name: String(name).trim(), isSupplier: true, isCustomer: false, status: 'ACTIVE' };
  org.contacts.push(c); return c;
}
function storeFile(orgId, claimId, name, mimeType, data) {
  const f = { id: uuid(), orgId, claimId, name: name || 'receipt', mimeType, data };
  files.set(f.id, f); return f;
}
function rateBetween(from, to) {
  const a = currencies.get(from), b = currencies.get(to);
  if (!a || !b) return null;
  return a.valueInUsd / b.valueInUsd;
}

// ---------------------------------------------------------------- permissions
function permissionsFor(org, m) {
  const role = (m && m.expensesRole) || '';
  const admin = role === ROLE.ADMIN, approver = admin || role === ROLE.APPROVER, claimant = approver || role === ROLE.SUBMITTER;
  const s = org.settings, f = org.features;
  const subscribed = org.subscribed !== false, live = subscribed && s.state === 'ACTIVE' && org.status === 'ACTIVE';
  const on = (b) => !!(live && b);
  const tx = !!s.hasTranscriptionsEnabled, proj = !!f.isProjectsEnabled, bill = !!f.isBillableExpensesEnabled;
  const p = {
    errors: [],
    expenses: { canViewOwn: on(claimant), canViewOthers: on(approver), canCreateOwnManually: on(claimant), canCreateOwnByTranscription: on(claimant && tx),
      canCreateOthersManually: on(approver), canCreateOthersByTranscription: on(approver && tx), canModifyOwn: on(claimant), canModifyOthers: on(approver),
      canSubmitOwnManually: on(claimant), canSubmitOthersManually: on(approver), canSubmitOwnByTranscription: on(claimant && tx),
      canSubmitOthersByTranscription: on(approver && tx), canApprove: on(approver), canArchiveOwn: on(claimant) },
    expensesUsers: { canViewOwn: on(claimant), canViewOthers: on(approver) },
    expensesUserSettings: { canModifyOthers: on(admin) },
    expensesFolders: { canViewOwn: on(claimant), canViewOthers: on(approver), canCreateOwn: on(claimant), canCreateOthers: on(approver),
      canModifyOwn: on(claimant), canModifyOthers: on(approver), canDeleteOwn: on(claimant) },
    expensesProjects: { canAssociateWithExpense: on(claimant && proj), canViewAll: on(approver && proj), canViewAssociatedProjects: on(claimant && proj) },
    expensesOrganisations: { canActivate: !!(admin && subscribed && s.state !== 'ACTIVE' && org.status === 'ACTIVE'), canSubscribe: !!(admin && !subscribed),
      canModifyOwn: !!(admin && subscribed) },
    billableExpenses: { canAssociateWithExpense: on(claimant && bill), canViewAll: on(approver && bill) },
    manageUsers: { canManagePermissions: on(admin) },
  };
  for (const [group, values] of Object.entries((m && m.permissions) || {})) Object.assign(p[group] || (p[group] = {}), values);
  return p;
}

// ---------------------------------------------------------------- identity provider
const { publicKey, privateKey } = crypto.generateKeyPairSync('rsa', { modulusLength: 2048 });
const spki = publicKey.export({ type: 'spki', format: 'der' });
const KID = crypto.createHash('sha256').update(spki).digest('hex').slice(0, 32).toUpperCase();
const X5T = b64url(crypto.createHash('sha1').update(spki).digest());
const pubJwk = publicKey.export({ format: 'jwk' });
const JWK = { alg: 'RS256', e: pubJwk.e, kid: KID, kty: 'RSA', n: pubJwk.n, use: 'sig', x5c: [], x5t: X5T };

const baseUrl = (req) => `http://${req.headers.host || `${HOST}:${PORT}`}`;
const issuer = (req) => `${baseUrl(req)}/identity`;
function signJwt(payload) {
  const input = `${b64url(JSON.stringify({ alg: 'RS256', kid: KID, typ: 'JWT', x5t: X5T }))}.${b64url(JSON.stringify(payload))}`;
  return `${input}.${b64url(crypto.sign('RSA-SHA256', Buffer.from(input), privateKey))}`;
}
function findUserByHint(hint) {
  const h = String(hint).trim().toLowerCase();
  return [...users.values()].find((u) => [u.id, u.sub, u.email, u.username].filter(Boolean).some((v) => String(v).toLowerCase() === h));
}
function issueTokens(req, grant) {
  const user = users.get(grant.userId); const now = nowSec();
  const access = 'at_' + rand(24), refresh = 'rt_' + rand(32);
  accessTokens.set(access, { userId: user.id, clientId: grant.clientId, exp: now + IDCONF.accessTokenSeconds, scope: grant.scope, sessionId: grant.sessionId });
  refreshTokens.set(refresh, { userId: user.id, clientId: grant.clientId, exp: now + IDCONF.refreshTokenSeconds, scope: grant.scope,
    sessionId: grant.sessionId, authTime: grant.authTime, nonce: grant.nonce });
  const idPayload = { iss: issuer(req), aud: grant.clientId, sub: user.sub, exp: now + IDCONF.idTokenSeconds, iat: now, nbf: now,
    auth_time: grant.authTime, at_hash: b64url(crypto.createHash('sha256').update(access).digest().subarray(0, 16)),
    email: user.email, family_name: user.lastName, given_name: user.firstName, preferred_username: user.email,
    global_session_id: grant.sessionId, sid: grant.sessionId, [USER_ID_CLAIM]: user.id };
  if (grant.nonce) idPayload.nonce = grant.nonce;
  return { id_token: signJwt(idPayload), access_token: access, refresh_token: refresh, token_type: 'Bearer',
    expires_in: IDCONF.accessTokenSeconds, scope: grant.scope };
}
const oauthError = (status, error, description) => new ApiError(status, { error, error_description: description });
function redirectWith(res, redirectUri, params) {
  const query = new URLSearchParams(Object.entries(params).filter(([, v]) => v != null)).toString();
  const target = redirectUri + (redirectUri.includes('?') ? '&' : '?') + query; // kept verbatim: custom schemes must not be normalised
  res.writeHead(302, { Location: target, 'Cache-Control': 'no-store' }); res.end();
}
function clientIdOf(req, form) {
  const m = /^Basic\s+(.+)$/i.exec(req.headers.authorization || '');
  if (m) return decodeURIComponent(Buffer.from(m[1], 'base64').toString('utf8').split(':')[0]);
  return form.get('client_id');
}
function revokeSession(sessionId) {
  for (const [t, v] of accessTokens) if (v.sessionId === sessionId) accessTokens.delete(t);
  for (const [t, v] of refreshTokens) if (v.sessionId === sessionId) refreshTokens.delete(t);
}
function bearer(req) {
  const m = /^Bearer\s+(\S+)/i.exec(req.headers.authorization || '');
  if (!m) throw unauthorized('Missing bearer access token');
  const t = accessTokens.get(m[1]);
  if (!t) throw unauthorized('Unknown access token');
  if (t.exp <= nowSec()) { accessTokens.delete(m[1]); throw unauthorized('Access token expired'); }
  const user = users.get(t.userId);
  if (!user) throw unauthorized('Unknown user');
  return { token: t, user };
}

const identityRoutes = [
  ['GET', /^\/\.well-known\/openid-configuration$/, (req, res) => {
    const iss = issuer(req);
    send(res, 200, { issuer: iss, authorization_endpoint: `${iss}/connect/authorize`, token_endpoint: `${iss}/connect/token`,
      userinfo_endpoint: `${iss}/connect/userinfo`, revocation_endpoint: `${iss}/connect/revocation`, introspection_endpoint: `${iss}/connect/introspect`,
      end_session_endpoint: `${iss}/connect/endsession`, check_session_iframe: `${iss}/connect/checksession`, jwks_uri: `${iss}/.well-known/openid-configuration/jwks`,
      backchannel_logout_session_supported: false, backchannel_logout_supported: false, frontchannel_logout_session_supported: false,
      frontchannel_logout_supported: false, code_challenge_methods_supported: ['S256'], grant_types_supported: ['authorization_code', 'refresh_token'],
      id_token_signing_alg_values_supported: ['RS256'], response_modes_supported: ['query'], response_types_supported: ['code'],
      subject_types_supported: ['public'], token_endpoint_auth_methods_supported: ['none', 'client_secret_post', 'client_secret_basic'],
      scopes_supported: ['openid', 'email', 'profile', 'offline_access'] });
  }],
  ['GET', /^\/\.well-known\/openid-configuration\/jwks$/, (req, res) => send(res, 200, { keys: [JWK] })],
  ['GET', /^\/connect\/authorize$/, (req, res, m, url) => {
    const q = url.searchParams;
    const clientId = q.get('client_id'), redirectUri = q.get('redirect_uri'), state = q.get('state');
    if (!clientId) throw oauthError(400, 'invalid_request', 'client_id is required');
    if (!redirectUri || !/^[a-z][a-z0-9+.-]*:/i.test(redirectUri)) throw oauthError(400, 'invalid_request', 'redirect_uri is missing or not absolute');
    const fail = (error, description) => redirectWith(res, redirectUri, { error, error_description: description, state });
    if (q.get('response_type') !== 'code') return fail('unsupported_response_type', 'only response_type=code is supported');
    const scope = (q.get('scope') || '').split(/\s+/).filter(Boolean);
    if (!scope.includes('openid')) return fail('invalid_scope', 'the openid scope is required');
    const challenge = q.get('code_challenge'), method = q.get('code_challenge_method') || 'plain';
    if (!challenge) return fail('invalid_request', 'code_challenge is required (PKCE)');
    if (method !== 'S256') return fail('invalid_request', 'only code_challenge_method=S256 is supported');
    const hint = q.get('login_hint');
    const user = hint ? findUserByHint(hint) : users.get(IDCONF.defaultUserId) || users.values().next().value;
    if (!user) return fail('access_denied', `no user matches login_hint ${hint}`);
    if (user.disabled) return fail('access_denied', 'the user is disabled');
    const code = rand(24);
    codes.set(code, { userId: user.id, clientId, redirectUri, challenge, scope: scope.join(' '), nonce: q.get('nonce'),
      sessionId: uuid(), authTime: nowSec(), exp: nowSec() + IDCONF.codeSeconds });
    redirectWith(res, redirectUri, { code, scope: scope.join(' '), state });
  }],
  ['POST', /^\/connect\/token$/, async (req, res) => {
    const form = await readForm(req);
    const clientId = clientIdOf(req, form), grantType = form.get('grant_type');
    if (!clientId) throw oauthError(400, 'invalid_client', 'client_id is required');
    if (grantType === 'authorization_code') {
      const code = form.get('code'); const grant = code && codes.get(code);
      if (!grant) throw oauthError(400, 'invalid_grant', 'unknown or already used authorization code');
      codes.delete(code);
      if (grant.exp < nowSec()) throw oauthError(400, 'invalid_grant', 'authorization code expired');
      if (grant.clientId !== clientId) throw oauthError(400, 'invalid_grant', 'code was issued to another client');
      if (form.get('redirect_uri') !== grant.redirectUri) throw oauthError(400, 'invalid_grant', 'redirect_uri does not match the authorize request');
      const verifier = form.get('code_verifier');
      if (!verifier || b64url(crypto.createHash('sha256').update(verifier).digest()) !== grant.challenge)
        throw oauthError(400, 'invalid_grant', 'PKCE verification failed');
      return send(res, 200, issueTokens(req, grant));
    }
    if (grantType === 'refresh_token') {
      const rt = form.get('refresh_token'); const grant = rt && refreshTokens.get(rt);
      if (!grant || grant.exp < nowSec()) { refreshTokens.delete(rt); throw oauthError(400, 'invalid_grant', 'unknown, revoked or expired refresh token'); }
      if (grant.clientId !== clientId) throw oauthError(400, 'invalid_grant', 'refresh token was issued to another client');
      if (!users.has(grant.userId) || users.get(grant.userId).disabled) throw oauthError(400, 'invalid_grant', 'the user is no longer active');
      refreshTokens.delete(rt); // rotation
      return send(res, 200, issueTokens(req, grant));
    }
    throw oauthError(400, 'unsupported_grant_type', `grant_type ${grantType} is not supported`);
  }],
  ['POST', /^\/connect\/revocation$/, async (req, res) => {
    const form = await readForm(req); const token = form.get('token');
    if (!token) throw oauthError(400, 'invalid_request', 'token is required');
    const r = refreshTokens.get(token);
    if (r) revokeSession(r.sessionId); else accessTokens.delete(token);
    send(res, 200, null);
  }],
  ['GET', /^\/connect\/userinfo$/, (req, res) => {
    const { user } = bearer(req);
    send(res, 200, { sub: user.sub, email: user.email, given_name: user.firstName, family_name: user.lastName, preferred_username: user.email, [USER_ID_CLAIM]: user.id });
  }],
  ['POST', /^\/connect\/introspect$/, async (req, res) => {
    const token = (await readForm(req)).get('token');
    const a = accessTokens.get(token), r = refreshTokens.get(token), t = a || r;
    if (!t || t.exp <= nowSec()) return send(res, 200, { active: false });
    send(res, 200, { active: true, client_id: t.clientId, sub: users.get(t.userId).sub, scope: t.scope, exp: t.exp, token_type: a ? 'access_token' : 'refresh_token' });
  }],
  ['GET', /^\/connect\/endsession$/, (req, res, m, url) => {
    const hint = url.searchParams.get('id_token_hint');
    if (hint) { try { revokeSession(JSON.parse(Buffer.from(hint.split('.')[1], 'base64').toString()).global_session_id); } catch (e) { /* ignore bad hint */ } }
    const back = url.searchParams.get('post_logout_redirect_uri');
    if (back) return redirectWith(res, back, { state: url.searchParams.get('state') });
    send(res, 200, 'Signed out');
  }],
  ['GET', /^\/connect\/checksession$/, (req, res) => send(res, 200, '<!doctype html><title>check session</title>', { 'Content-Type': 'text/html' })],
];

// ---------------------------------------------------------------- organisations and initial data
function orgContext(req, user, allowInactive) {
  const key = Object.keys(req.headers).find((k) => k.toLowerCase().endsWith('organisationid'));
  const orgId = key && String(req.headers[key]).trim();
  if (!orgId) throw malformed(`Missing ${ORG_HEADER} header`, ORG_HEADER);
  const org = orgs.get(orgId); const m = org && member(org, user.id);
  if (!org || !m) throw forbidden(`User ${user.id} is not a member of organisation ${orgId}`);
  if (!allowInactive && org.status !== 'ACTIVE') throw forbidden(`Organisation ${org.name} is ${org.status}`);
  return { org, member: m, user, perms: permissionsFor(org, m) };
}
function orgSettingsOut(org) {
  const s = org.settings;
  return { id: org.id, class: s.class || null, baseCurrencyCode: s.baseCurrencyCode, state: s.state, hasTranscriptionsEnabled: !!s.hasTranscriptionsEnabled,
    hasDistanceClaimsEnabled: !!s.hasDistanceClaimsEnabled, defaultAccountId: s.defaultAccountId || null,
    expectsLongDistanceDrivers: s.expectsLongDistanceDrivers == null ? null : !!s.expectsLongDistanceDrivers, distanceAccounts: s.distanceAccounts || [],
    defaultDistanceClaimsUnit: s.defaultDistanceClaimsUnit || null, inboundEmail: s.inboundEmail || null, region: s.region || null };
}
const appFeatures = (org) => Object.assign({ isTaxRateRequired: false, taxTypeOverride: null, isProjectsEnabled: false, isMultiCurrencyEnabled: false,
  isCommercialContext: false, isBillableExpensesEnabled: false, isDistanceEnabled: false, isNonReimbursableExpensesEnabled: false, isScanAndFinishLaterEnabled: false },
  org.features);
function personOut(u) {
  return { id: u.id, email: u.email, firstName: u.firstName, lastName: u.lastName, displayName: u.displayName, initials: u.initials,
    avatarColor: u.avatarColor, avatarTextColor: u.avatarTextColor };
}
function initialData(ctx, showAll) {
  const { org, member: m, user, perms } = ctx;
  const subscriber = users.get(org.subscriberUserId) || users.get((org.members.find((x) => x.expensesRole === ROLE.ADMIN) || org.members[0]).userId);
  const enabled = new Set(org.currencies || []);
  const all = [...currencies.values()].map((c) => ({ id: c.code, code: c.code, name: c.name }));
  return {
    viewer: Object.assign(personOut(user), { permissions: perms, defaults: { trackingItems: clone(m.defaultTrackingItems || []) },
      organisationBankAccounts: [...(m.bankAccountIds || [])] }),
    organisation: orgSettingsOut(org),
    appFeatures: appFeatures(org),
    expenseCategories: org.accounts.filter((a) => showAll || ((a.showInExpenseClaims || a.showInDistanceClaims) && a.status === 'ACTIVE')).map(accountOut),
    taxRates: clone(org.taxRates),
    trackingCategories: clone(org.trackingCategories),
    lockDates: { softLockedAt: (org.lockDates && org.lockDates.softLockedAt) || null, hardLockedAt: (org.lockDates && org.lockDates.hardLockedAt) || null },
    organisationSubscriber: personOut(subscriber),
    organisationBankAccounts: org.bankAccounts.map(bankEntity),
    currencies: { groups: [{ name: 'Organisation currencies', items: all.filter((c) => enabled.has(c.id)) },
      { name: 'Other currencies', items: all.filter((c) => !enabled.has(c.id)) }], errors: [] },
    activationExperience: org.activationExperience || { type: 'default', bundledUserCount: 0, userPrice: 0 },
  };
}
// Pages count from [first]: 1 for most lists, 0 where the app's caller asks index 0 first (contacts).
function paging(url, defSize = 25, first = 1) {
  const page = Math.max(first, parseInt(url.searchParams.get('page'), 10) || first);
  const pageSize = Math.min(200, Math.max(1, parseInt(url.searchParams.get('pageSize'), 10) || defSize));
  return { page, pageSize, slice(list) { return { items: list.slice((page - first) * pageSize, (page - first + 1) * pageSize),
    pagination: { page, pageSize, pageCount: Math.ceil(list.length / pageSize), itemCount: list.length } }; } };
}
function orgUserOut(org, m) {
  const u = users.get(m.userId);
  return Object.assign(personOut(u), { expensesRole: m.expensesRole || '', roles: m.roles || [], organisationBankAccounts: [...(m.bankAccountIds || [])] });
}

// ---------------------------------------------------------------- claims
const TYPES = ['STANDARD', 'DISTANCE', 'NON_REIMBURSABLE'];
const DRAFTISH = ['DRAFT', 'TRANSCRIBING_DRAFT', 'INCOMPLETE_TRANSCRIPTION', 'DECLINED'];
const APPROVEDISH = ['APPROVED', 'APPROVED_FAULTED_INVALID', 'APPROVED_FAULTED_TERMINAL'];
const STATUS_COLOR = { DRAFT: '#6B7B8C', SUBMITTED: '#0078C8', APPROVED: '#13B5EA', DECLINED: '#DE0E40', ARCHIVED: '#A0A6AB', PAID: '#1C8817',
  PARTIALLY_PAID: '#62A60A', TRANSCRIBING_DRAFT: '#8C6BB1', TRANSCRIBING_SUBMITTED: '#8C6BB1', INCOMPLETE_TRANSCRIPTION: '#F5A623',
  APPROVED_FAULTED_INVALID: '#DE0E40', APPROVED_FAULTED_TERMINAL: '#DE0E40' };
const TYPE_STRING = { STANDARD: 'Expense claim', DISTANCE: 'Mileage claim', NON_REIMBURSABLE: 'Non-reimbursable expense' };
// Group ids are the ones the app's ExpensesGroupType enum knows.
const GROUPS = [
  ['DRAFTS', '5d134dcb-31ce-4e96-b4b3-d36683db8a06', ['DRAFT', 'TRANSCRIBING_DRAFT', 'INCOMPLETE_TRANSCRIPTION']],
  ['PROCESSING', '311aa943-10ad-4178-8d6f-02d247ce0c17', ['TRANSCRIBING_SUBMITTED']],
  ['RETURNED_TO_SUBMITTER', '9eb0552f-54d2-4d1f-b264-194cfb2e644b', ['DECLINED']],
  ['PENDING_APPROVAL', '8a0d39b9-4999-45f5-a3ee-b8a944bee62c', ['SUBMITTED']],
  ['ERRORS_WHILE_APPROVING', '0c0435a8-b51d-4701-87c3-17e2e8eb7dac', ['APPROVED_FAULTED_INVALID', 'APPROVED_FAULTED_TERMINAL']],
  ['AWAITING_PAYMENT', '070cc255-e973-47b2-8e3e-6af815a285d6', ['APPROVED']],
  ['PARTIALLY_PAID', '3e4a9805-6deb-4ccc-b87b-de8e06c4c235', ['PARTIALLY_PAID']],
  ['PAID', '6af44cc9-a3bb-4a8d-ae27-9e176a144e8f', ['PAID']],
];
const ALL_GROUP_ID = '46ee7e39-3a1c-49c9-bc3e-35b92f4cad6f';
const PENDING_ID = '8a0d39b9-4999-45f5-a3ee-b8a944bee62c';

function trackingItems(org, items, prop, problems) {
  return (items || []).filter((t) => t && t.trackingCategoryId).map((t, i) => {
    const cat = org.trackingCategories.find((c) => c.id === t.trackingCategoryId);
    if (!cat) problems.push({ property: `${prop}.trackingItems[${i}].trackingCategoryId`, reason: 'trackingCategoryNotFound' });
    else if (t.trackingOptionId && !(cat.options || []).some((o) => o.id === t.trackingOptionId))
      problems.push({ property: `${prop}.trackingItems[${i}].trackingOptionId`, reason: 'trackingOptionNotFound' });
    return { trackingCategoryId: t.trackingCategoryId, trackingOptionId: t.trackingOptionId || null };
  });
}
function billables(org, src, prop, problems) {
  let project = null, customerContact = null;
  if (src.project && src.project.id) {
    const p = org.projects.find((x) => x.id === src.project.id);
    if (!p) problems.push({ property: `${prop}.project`, reason: 'projectNotFound' }); else project = projectEntity(org, p);
  }
  if (src.customerContact && src.customerContact.id) {
    const c = org.contacts.find((x) => x.id === src.customerContact.id);
    if (!c) problems.push({ property: `${prop}.customerContact`, reason: 'contactNotFound' }); else customerContact = contactEntity(c);
  }
  return { project, customerContact };
}
function checkAccount(org, id, prop, problems) {
  if (id && !org.accounts.some((a) => a.accountId === id)) problems.push({ property: `${prop}.accountId`, reason: 'accountNotFound' });
}
function checkTax(org, code, prop, problems) {
  if (code && !org.taxRates.some((t) => t.type === code)) problems.push({ property: `${prop}.taxTypeCode`, reason: 'taxTypeNotFound' });
}

// Builds the stored form of a claim from a request body (full replacement, as both clients send
// whole claims). Reference problems go into `problems`; nothing is changed in the state here.
function buildClaim(org, existing, input, problems, viewer) {
  const c = existing ? clone(existing) : { id: null, eTag: null, organisationId: org.id, status: null, files: [], statusHistory: [], createdAtUtc: isoNow(), version: 0 };
  const ownerId = (input.user && input.user.id) || (existing ? existing.user.id : viewer.id);
  const om = member(org, ownerId);
  if (!users.has(ownerId) || !om || !om.expensesRole) problems.push({ property: 'user.id', reason: 'userIsNotAClaimantInThisOrganisation' });
  c.user = userEntity(org, ownerId); c.purchaserUserId = ownerId;
  const type = String(input.type || (existing && existing.type) || 'STANDARD').toUpperCase();
  if (!TYPES.includes(type)) problems.push({ property: 'type', reason: 'invalidClaimType' });
  c.type = type;
  if (type === 'DISTANCE' && !org.settings.hasDistanceClaimsEnabled) problems.push({ property: 'type', reason: 'distanceClaimsAreNotEnabled' });
  if (type === 'NON_REIMBURSABLE' && !org.features.isNonReimbursableExpensesEnabled) problems.push({ property: 'type', reason: 'nonReimbursableExpensesAreNotEnabled' });
  c.purchaseDate = input.purchaseDate || null;
  if (c.purchaseDate && !isDate(c.purchaseDate)) problems.push({ property: 'purchaseDate', reason: 'invalidDateFormat' });
  // vendor: an existing contact by id or name; a new name becomes a new contact when the claim is stored
  c.vendor = null;
  const v = input.vendor;
  if (v && (v.contactId || (v.name && String(v.name).trim()))) {
    const ct = v.contactId ? org.contacts.find((x) => x.id === v.contactId) : org.contacts.find((x) => x.name.toLowerCase() === String(v.name).trim().toLowerCase());
    if (v.contactId && !ct) problems.push({ property: 'vendor.contactId', reason: 'contactNotFound' });
    c.vendor = ct ? { contactId: ct.id, name: ct.name, isAvailable: ct.status !== 'ARCHIVED' } : { contactId: null, name: String(v.name).trim(), isAvailable: true };
  }
  // currency: rate from the request if given, else computed from the seeded rates
  const base = org.settings.baseCurrencyCode;
  const cur = input.currency || (existing && existing.currency) || {};
  const code = cur.currencyCode || base;
  let rate = 1;
  if (!currencies.has(code)) problems.push({ property: 'currency.currencyCode', reason: 'currencyNotFound' });
  else if (code !== base) {
    if (!org.features.isMultiCurrencyEnabled) problems.push({ property: 'currency.currencyCode', reason: 'multiCurrencyIsNotEnabled' });
    const given = num(cur.currencyRate != null ? cur.currencyRate : cur.currencyRateSystem);
    rate = given > 0 ? given : rateBetween(code, base);
  }
  c.currency = { baseCurrencyCode: base, currencyCode: code, currencyRate: round(rate || 1, 6) };
  c.lineItems = (input.lineItems || []).map((li, i) => {
    const p = `lineItems[${i}]`;
    checkAccount(org, li.accountId, p, problems); checkTax(org, li.taxTypeCode, p, problems);
    return Object.assign({ id: li.id || uuid(), description: li.description || null, accountId: li.accountId || null, taxTypeCode: li.taxTypeCode || null,
      calculationBasedOnTotalIncludingTax: li.calculationBasedOnTotalIncludingTax !== false, totalIncludingTax: num(li.totalIncludingTax),
      totalBeforeTax: num(li.totalBeforeTax) }, billables(org, li, p, problems), { trackingItems: trackingItems(org, li.trackingItems, p, problems) });
  });
  c.distance = null;
  if (type === 'DISTANCE') {
    const d = input.distance || {};
    const unit = String(d.unit || org.settings.defaultDistanceClaimsUnit || 'KILOMETERS').toUpperCase();
    if (!['KILOMETERS', 'MILES'].includes(unit)) problems.push({ property: 'distance.unit', reason: 'invalidDistanceUnit' });
    checkAccount(org, d.accountId, 'distance', problems); checkTax(org, d.taxTypeCode, 'distance', problems);
    c.distance = Object.assign({ id: d.id || (existing && existing.distance && existing.distance.id) || uuid(), distanceDriven: num(d.distanceDriven), unit,
      accountId: d.accountId || null, trackingItems: trackingItems(org, d.trackingItems, 'distance', problems), rate: num(d.rate) },
    billables(org, d, 'distance', problems), { calculationBasedOnTotalIncludingTax: !!d.calculationBasedOnTotalIncludingTax, taxTypeCode: d.taxTypeCode || null,
      totalIncludingTax: null, totalBeforeTax: null, description: d.description || null });
  }
  c.folder = null;
  const f = input.folder;
  if (f && (f.id || (f.name && String(f.name).trim()))) {
    const fo = f.id ? org.folders.find((x) => x.id === f.id) : org.folders.find((x) => x.userId === ownerId && x.name.toLowerCase() === String(f.name).trim().toLowerCase());
    if (f.id && (!fo || fo.userId !== ownerId)) problems.push({ property: 'folder.id', reason: 'folderNotFound' });
    c.folder = fo ? { id: fo.id, name: fo.name } : { id: null, name: String(f.name).trim() };
  }
  c.organisationBankAccount = null; c.nonReimbursable = null;
  if (type === 'NON_REIMBURSABLE') {
    const assigned = (om && om.bankAccountIds) || [];
    const b = input.organisationBankAccount;
    const acct = b && b.accountId ? org.bankAccounts.find((x) => x.accountId === b.accountId)
      : org.bankAccounts.find((x) => assigned.includes(x.accountId) && x.status === 'ACTIVE');
    if (b && b.accountId && (!acct || !assigned.includes(acct.accountId))) problems.push({ property: 'organisationBankAccount.accountId', reason: 'bankAccountIsNotAssignedToUser' });
    c.organisationBankAccount = acct ? bankEntity(acct) : null;
    const bcur = acct ? acct.currencyCode : base;
    c.nonReimbursable = { bankAccountCurrencyCode: bcur, bankAccountCurrencyRate: round(rateBetween(code, bcur) || 1, 6),
      isReconciled: !!(existing && existing.nonReimbursable && existing.nonReimbursable.isReconciled) };
  }
  // files: the ones listed that belong to this claim are kept; an uploaded one is added on store
  c.files = (input.files || []).map((x) => x && files.get(x.id)).filter((x) => x && x.orgId === org.id && existing && x.claimId === existing.id).map(fileEntity);
  return c;
}
function computeTotals(org, c) {
  let sub = 0, tax = 0;
  const rateOf = (code) => { const t = code && org.taxRates.find((x) => x.type === code); return t ? +t.rate : 0; };
  const split = (incl, before, inclusive, r) => {
    if (inclusive) { const i = incl || 0; const t = round(i * r / (100 + r)); return [i - t, t]; }
    const b = before || 0; return [b, round(b * r / 100)];
  };
  if (c.type === 'DISTANCE' && c.distance) {
    const d = c.distance; const amount = round((d.distanceDriven || 0) * (d.rate || 0));
    const [b, t] = split(amount, amount, d.calculationBasedOnTotalIncludingTax !== false, rateOf(d.taxTypeCode));
    d.totalBeforeTax = round(b); d.totalIncludingTax = round(b + t); sub = b; tax = t;
  } else for (const li of c.lineItems) {
    const [b, t] = split(li.totalIncludingTax, li.totalBeforeTax, li.calculationBasedOnTotalIncludingTax, rateOf(li.taxTypeCode));
    sub += b; tax += t;
  }
  c.subTotal = round(sub); c.taxTotal = round(tax); c.expenseTotal = round(sub + tax); c.actualTotal = c.expenseTotal;
  c.calculatedTotalBaseCurrency = round(c.expenseTotal * (c.currency.currencyRate || 1));
}
function validateComplete(org, c, approving) {
  const p = [];
  const acctOk = (id, kind) => { const a = org.accounts.find((x) => x.accountId === id); return a && a.status === 'ACTIVE' && a[kind]; };
  if (!c.purchaseDate) p.push({ property: 'purchaseDate', reason: 'purchaseDateIsRequired' });
  else {
    const ld = org.lockDates || {};
    if (ld.hardLockedAt && c.purchaseDate < ld.hardLockedAt) p.push({ property: 'purchaseDate', reason: 'purchaseDateIsBeforeHardLockPeriod' });
    else if (ld.softLockedAt && c.purchaseDate < ld.softLockedAt) p.push({ property: 'purchaseDate', reason: 'purchaseDateIsBeforeSoftLockPeriod' });
  }
  if (c.type === 'DISTANCE') {
    const d = c.distance;
    if (!(d.distanceDriven > 0)) p.push({ property: 'distance.distanceDriven', reason: 'distanceMustBeGreaterThanZero' });
    if (!(d.rate > 0)) p.push({ property: 'distance.rate', reason: 'rateMustBeGreaterThanZero' });
    if (!d.accountId) p.push({ property: 'distance.accountId', reason: 'accountIsRequired' });
    else if (!acctOk(d.accountId, 'showInDistanceClaims')) p.push({ property: 'distance.accountId', reason: 'accountIsNotAvailableForDistanceClaims' });
  } else {
    if (!c.vendor) p.push({ property: 'vendor', reason: 'vendorIsRequired' });
    else if (c.vendor.isAvailable === false) p.push({ property: 'vendor', reason: 'contactIsNotAvailable' });
    if (!c.lineItems.length) p.push({ property: 'lineItems', reason: 'atLeastOneLineItemIsRequired' });
    c.lineItems.forEach((li, i) => {
      const pre = `lineItems[${i}]`;
      if (!li.description) p.push({ property: `${pre}.description`, reason: 'descriptionIsRequired' });
      if (!li.accountId) p.push({ property: `${pre}.accountId`, reason: 'accountIsRequired' });
      else if (!acctOk(li.accountId, 'showInExpenseClaims')) p.push({ property: `${pre}.accountId`, reason: 'accountIsNotAvailableForExpenseClaims' });
      const amount = li.calculationBasedOnTotalIncludingTax ? li.totalIncludingTax : li.totalBeforeTax;
      if (!(amount > 0)) p.push({ property: `${pre}.total`, reason: 'amountMustBeGreaterThanZero' });
      if (org.features.isTaxRateRequired && !li.taxTypeCode) p.push({ property: `${pre}.taxTypeCode`, reason: 'taxTypeIsRequired' });
    });
    if (c.type === 'NON_REIMBURSABLE' && !c.organisationBankAccount) p.push({ property: 'organisationBankAccount', reason: 'bankAccountIsRequired' });
  }
  if (approving && c.lineItems.some((li) => li.customerContact && org.contacts.some((x) => x.id === li.customerContact.id && x.billTermsPreventBills)))
    p.push({ property: 'lineItems', reason: 'contactBillTermsPreventRaisingBillFromExpense' });
  return p;
}
function historyEntry(org, status, actorId, message, systemMessages, at) {
  return { id: uuid(), message: message || null, status, statusEnteredAtUtc: at || isoNow(), systemMessages: systemMessages || [],
    user: userEntity(org, actorId), actorUserId: actorId };
}
// Stores a built claim: creates pending contacts/folders, attaches an upload, moves the status,
// writes history and a fresh eTag.
function storeClaim(org, c, existing, { status, actorId, upload, message, systemMessages }) {
  if (!c.id) c.id = uuid();
  if (c.vendor && !c.vendor.contactId) c.vendor.contactId = createContact(org, c.vendor.name).id;
  if (c.folder && !c.folder.id) { const fo = { id: uuid(), userId: c.user.id, name: c.folder.name }; org.folders.push(fo); c.folder.id = fo.id; }
  if (upload) c.files.push(fileEntity(storeFile(org.id, c.id, upload.filename, upload.mimeType, upload.data)));
  const now = isoNow();
  if (!existing || existing.status !== status) { c.statusHistory.unshift(historyEntry(org, status, actorId, message, systemMessages, now)); c.statusUpdatedAtUtc = now; }
  c.status = status; c.updatedAtUtc = now; c.version = (c.version || 0) + 1;
  c.eTag = crypto.createHash('sha1').update(`${c.id}:${c.version}:${now}`).digest('hex').slice(0, 24);
  computeTotals(org, c);
  org.claims.set(c.id, c);
  return c;
}
function present(c) {
  const o = clone(c); delete o.version;
  o.statusColor = STATUS_COLOR[o.status] || '#6B7B8C'; o.typeString = TYPE_STRING[o.type] || o.type;
  return o;
}
function getClaim(ctx, id) {
  const c = ctx.org.claims.get(id);
  if (!c) throw notFound(`Claim ${id} was not found`);
  const own = c.user.id === ctx.user.id;
  if (!(own ? ctx.perms.expenses.canViewOwn : ctx.perms.expenses.canViewOthers)) throw forbidden(`Cannot view claim ${id}`);
  return c;
}
function checkETag(c, eTag) {
  if (!eTag) throw malformed('eTag is required to change an existing claim', 'eTag');
  if (eTag !== c.eTag) throw badRequest('SAVE_CONFLICT', [{ property: 'eTag', reason: 'eTagDoesNotMatchCurrentVersion' }]);
}
const statusProblem = (from, action) => validation([{ property: 'status', reason: `cannot${action[0].toUpperCase()}${action.slice(1)}ClaimIn${from}Status` }]);
function scheduleTranscription(org, id) {
  if (!(SETTINGS.transcriptionSeconds > 0)) return;
  setTimeout(() => {
    const c = org.claims.get(id);
    if (!c || !['TRANSCRIBING_DRAFT', 'TRANSCRIBING_SUBMITTED'].includes(c.status)) return;
    // The stand-in cannot read receipts, so transcription always ends incomplete.
    storeClaim(org, c, clone(c), { status: 'INCOMPLETE_TRANSCRIPTION', actorId: c.user.id, systemMessages: ['transcriptionCouldNotReadReceipt'] });
  }, SETTINGS.transcriptionSeconds * 1000).unref();
}

async function readClaimRequest(req) {
  const ct = req.headers['content-type'] || '';
  const buf = await readBody(req);
  let json = null, filePart = null;
  if (/multipart\/form-data/i.test(ct)) {
    const m = /boundary=(?:"([^"]+)"|([^;]+))/i.exec(ct);
    if (!m) throw malformed('multipart boundary is missing');
    const parts = parseMultipart(buf, (m[1] || m[2]).trim());
    const ep = parts.find((p) => p.name === 'expense');
    json = ep && ep.data.toString('utf8');
    filePart = parts.find((p) => p.name !== 'expense' && p.filename !== undefined && p.data.length > 0) || null;
  } else json = buf.toString('utf8');
  if (!json) throw malformed('the "expense" part is required', 'expense');
  let input;
  try { input = JSON.parse(json); } catch (e) { throw malformed('the "expense" part is not valid JSON', 'expense'); }
  if (!input || typeof input !== 'object') throw malformed('the "expense" part must be a JSON object', 'expense');
  let upload = null;
  if (filePart) {
    const ext = (filePart.filename || '').toLowerCase().split('.').pop();
    let mime = (filePart.contentType || '').split(';')[0].trim().toLowerCase();
    if (!mime || mime === 'application/octet-stream') mime = ext === 'pdf' ? 'application/pdf' : ['jpg', 'jpeg'].includes(ext) ? 'image/jpeg' : ext === 'png' ? 'image/png' : mime;
    if (!(mime === 'application/pdf' || mime.startsWith('image/'))) throw validation([{ property: 'receipt', reason: 'unsupportedFileType' }]);
    if (filePart.data.length > 25e6) throw validation([{ property: 'receipt', reason: 'fileIsTooLarge' }]);
    upload = { filename: filePart.filename || (mime === 'application/pdf' ? 'receipt.pdf' : 'receipt.jpg'), mimeType: mime, data: Buffer.from(filePart.data) };
  }
  return { input, upload };
}

// save / submit / approve / transcribe-draft / transcribe-submit with a whole claim
function multipartAction(action) {
  return async (req, res, m, url, ctx) => {
    const { input, upload } = await readClaimRequest(req);
    const { org, user: viewer } = ctx; const P = ctx.perms.expenses;
    const existing = input.id ? getClaim(ctx, input.id) : null;
    const problems = [];
    const c = buildClaim(org, existing, input, problems, viewer);
    const ownNow = c.user.id === viewer.id, ownBefore = existing ? existing.user.id === viewer.id : ownNow;
    const from = existing ? existing.status : null;
    // permissions first, then the eTag, then the status rules
    if (!ownNow && (!existing || existing.user.id !== c.user.id)) need(P.canCreateOthersManually, 'expenses.canCreateOthersManually');
    if (action === 'save') {
      if (!existing) need(ownNow ? P.canCreateOwnManually : P.canCreateOthersManually, 'expenses.canCreate');
      else need(ownBefore ? P.canModifyOwn : P.canModifyOthers, ownBefore ? 'expenses.canModifyOwn' : 'expenses.canModifyOthers');
    } else if (action === 'submit') {
      need(ownBefore ? P.canSubmitOwnManually : P.canSubmitOthersManually, ownBefore ? 'expenses.canSubmitOwnManually' : 'expenses.canSubmitOthersManually');
    } else if (action === 'approve') {
      need(P.canApprove, 'expenses.canApprove');
    } else if (action === 'transcribe-draft') {
      need(ownNow ? P.canCreateOwnByTranscription : P.canCreateOthersByTranscription, 'expenses.canCreateByTranscription');
    } else need(ownNow ? P.canSubmitOwnByTranscription : P.canSubmitOthersByTranscription, 'expenses.canSubmitByTranscription');
    if (existing) checkETag(existing, input.eTag);
    let to, complete = false, approving = false;
    if (action === 'save') {
      if (!existing) to = 'DRAFT';
      else if (DRAFTISH.includes(from)) { if (!ownBefore) throw forbidden('Only the claimant can change a claim that is not submitted'); to = 'DRAFT'; }
      else if (from === 'SUBMITTED' || from === 'TRANSCRIBING_SUBMITTED') to = 'SUBMITTED';
      else if (APPROVEDISH.includes(from)) { need(P.canApprove, 'expenses.canApprove'); to = from; }
      else throw statusProblem(from, 'save');
    } else if (action === 'submit') {
      if (existing && !(DRAFTISH.includes(from) || from === 'TRANSCRIBING_SUBMITTED')) throw statusProblem(from, 'submit');
      to = 'SUBMITTED'; complete = true;
    } else if (action === 'approve') {
      if (existing && (['DRAFT', 'TRANSCRIBING_DRAFT'].includes(from) && !ownBefore)) throw forbidden('Only the claimant can approve their own draft');
      if (existing && !['DRAFT', 'TRANSCRIBING_DRAFT', 'SUBMITTED', 'DECLINED', 'TRANSCRIBING_SUBMITTED', 'INCOMPLETE_TRANSCRIPTION',
        'APPROVED_FAULTED_INVALID', 'APPROVED_FAULTED_TERMINAL'].includes(from)) throw statusProblem(from, 'approve');
      to = 'APPROVED'; complete = true; approving = true;
    } else { // transcribe-draft / transcribe-submit
      if (existing) throw statusProblem(from, 'transcribe');
      if (!upload) throw validation([{ property: 'receipt', reason: 'receiptIsRequiredForTranscription' }]);
      to = action === 'transcribe-draft' ? 'TRANSCRIBING_DRAFT' : 'TRANSCRIBING_SUBMITTED';
    }
    if (problems.length) throw validation(problems);
    if (complete) { const p = validateComplete(org, c, approving); if (p.length) throw validation(p); }
    storeClaim(org, c, existing, { status: to, actorId: viewer.id, upload });
    if (to.startsWith('TRANSCRIBING')) scheduleTranscription(org, c.id);
    send(res, 200, present(c));
  };
}
// approve / decline / void / archive by id with a form eTag
function formAction(action) {
  return async (req, res, m, url, ctx) => {
    const form = await readForm(req);
    const c = getClaim(ctx, decodeURIComponent(m[1]));
    const P = ctx.perms.expenses, own = c.user.id === ctx.user.id, from = c.status;
    if (action === 'archive') { if (!own) throw forbidden('Only the claimant can delete a claim'); need(P.canArchiveOwn, 'expenses.canArchiveOwn'); }
    else need(P.canApprove, 'expenses.canApprove');
    checkETag(c, form.get('eTag'));
    const message = (form.get('message') || '').trim();
    let to, sys = [];
    if (action === 'approve') {
      if (['DRAFT', 'TRANSCRIBING_DRAFT'].includes(from) && !own) throw forbidden('Only the claimant can approve their own draft');
      if (!['DRAFT', 'TRANSCRIBING_DRAFT', 'SUBMITTED', 'DECLINED', 'TRANSCRIBING_SUBMITTED', 'INCOMPLETE_TRANSCRIPTION',
        'APPROVED_FAULTED_INVALID', 'APPROVED_FAULTED_TERMINAL'].includes(from)) throw statusProblem(from, 'approve');
      const p = validateComplete(ctx.org, c, true); if (p.length) throw validation(p);
      to = 'APPROVED';
    } else if (action === 'decline') {
      if (!['SUBMITTED', 'TRANSCRIBING_SUBMITTED', 'INCOMPLETE_TRANSCRIPTION'].includes(from)) throw statusProblem(from, 'decline');
      if (!message) throw validation([{ property: 'message', reason: 'declineReasonIsRequired' }]);
      to = 'DECLINED';
    } else if (action === 'void') {
      if (!APPROVEDISH.includes(from)) throw statusProblem(from, 'void');
      to = 'DECLINED'; sys = ['claimWasVoided'];
    } else { // archive
      if (![...DRAFTISH, 'SUBMITTED', 'TRANSCRIBING_SUBMITTED'].includes(from)) throw statusProblem(from, 'archive');
      to = 'ARCHIVED';
    }
    storeClaim(ctx.org, clone(c), c, { status: to, actorId: ctx.user.id, message: message || null, systemMessages: sys });
    send(res, 200, present(ctx.org.claims.get(c.id)));
  };
}

const byRecent = (a, b) => (b.purchaseDate || '').localeCompare(a.purchaseDate || '') || (b.updatedAtUtc || '').localeCompare(a.updatedAtUtc || '');
function claimsOf(org, userId) { return [...org.claims.values()].filter((c) => c.user.id === userId && c.status !== 'ARCHIVED').sort(byRecent); }
function canSeeUser(ctx, userId) {
  const e = ctx.perms.expenses;
  if (!(userId === ctx.user.id ? e.canViewOwn : e.canViewOthers)) throw forbidden(`Cannot view claims of user ${userId}`);
  if (!member(ctx.org, userId)) throw notFound(`User ${userId} is not in this organisation`);
}
function groupClaims(list, groupId) {
  if (groupId === ALL_GROUP_ID || groupId.toUpperCase() === 'ALL') return list;
  const g = GROUPS.find(([name, id]) => id === groupId || name === groupId.toUpperCase());
  if (!g) throw notFound(`Unknown group ${groupId}`);
  return list.filter((c) => g[2].includes(c.status));
}
function teamUser(org, userId, claims, max) {
  const u = users.get(userId);
  return Object.assign(personOut(u), { expenses: claims.slice(0, max).map(present), expenseCount: claims.length, showMore: claims.length > max });
}

// ---------------------------------------------------------------- API routes
const API_V1 = '/apiv2/emag/v1', API_V2 = '/apiv2/emag/v2';
const R = (s) => new RegExp('^' + s.replace(/\//g, '\\/') + '$', 'i');
const apiRoutes = [
  // organisations (no organisation header needed for the first one)
  ['GET', R('/apiv2/organisations'), { org: false }, (req, res, m, url, { user }) => {
    const all = url.searchParams.get('includeAllOrganisations') !== 'false';
    const list = [...orgs.values()].filter((o) => member(o, user.id) && (all || o.status === 'ACTIVE')).map((o) => {
      const mm = member(o, user.id);
      return { id: o.id, shortCode: o.shortCode, name: o.name, versionCode: o.versionCode || 'GLOBAL', role: mm.orgRole || 'STANDARD', type: o.type,
        statusCode: o.status, setupStatusCode: o.setupStatusCode || 'COMPLETE', isPractice: !!o.isPractice, isOffline: o.status === 'OFFLINE',
        isInTrial: o.type === 'TRIAL', roles: mm.roles || [], createdDateUTC: o.createdDateUTC, canV1Expenses: false };
    });
    const { items, pagination } = paging(url, 100).slice(list);
    send(res, 200, { results: items, pagination });
  }],
  ['GET', R(`${API_V1}/organisations`), { org: 'any' }, (req, res, m, url, { user }) => send(res, 200, [...orgs.values()].filter((o) => member(o, user.id))
    .map((o) => ({ id: o.id, shortCode: o.shortCode, name: o.name, type: o.type, status: o.status, statusReason: o.statusReason || null })))],
  ['GET', R(`${API_V1}/initialdata`), {}, (req, res, m, url, ctx) => send(res, 200, initialData(ctx, url.searchParams.get('showAllExpenseCategories') === 'true'))],
  // users, roles and settings
  ['GET', R(`${API_V1}/users/roles`), {}, (req, res, m, url, ctx) => {
    const everyone = ctx.perms.expenses.canViewOthers || ctx.perms.manageUsers.canManagePermissions || ctx.perms.expensesOrganisations.canActivate;
    send(res, 200, { items: ctx.org.members.filter((x) => everyone || x.userId === ctx.user.id).map((x) => orgUserOut(ctx.org, x)) });
  }],
  ['PUT', R(`${API_V1}/users/roles`), {}, async (req, res, m, url, ctx) => {
    const items = ((await readJson(req)) || {}).items;
    if (!Array.isArray(items)) throw malformed('items must be a list', 'items');
    setRoles(ctx, items);
    send(res, 200, { items: ctx.org.members.map((x) => orgUserOut(ctx.org, x)) });
  }],
  ['PUT', R(`${API_V1}/users/([^/]+)/roles`), {}, async (req, res, m, url, ctx) => {
    const body = (await readJson(req)) || {};
    setRoles(ctx, [Object.assign({}, body, { id: decodeURIComponent(m[1]) })]);
    send(res, 200, orgUserOut(ctx.org, member(ctx.org, decodeURIComponent(m[1]))));
  }],
  ['PUT', R(`${API_V1}/users/([^/]+)/settings`), {}, async (req, res, m, url, ctx) => {
    const userId = decodeURIComponent(m[1]); const body = (await readJson(req)) || {};
    const target = member(ctx.org, userId);
    if (!target) throw notFound(`User ${userId} is not in this organisation`);
    if (userId !== ctx.user.id) need(ctx.perms.expensesUserSettings.canModifyOthers, 'expensesUserSettings.canModifyOthers');
    const ids = body.organisationBankAccounts;
    if (!Array.isArray(ids)) throw malformed('organisationBankAccounts must be a list', 'organisationBankAccounts');
    const bad = ids.filter((id) => !ctx.org.bankAccounts.some((b) => b.accountId === id && b.status === 'ACTIVE'));
    if (bad.length) throw validation(bad.map((id) => ({ property: 'organisationBankAccounts', reason: `bankAccountNotFound:${id}` })));
    target.bankAccountIds = [...new Set(ids)];
    send(res, 204, null);
  }],
  // organisation settings and accounts
  ['PUT', R(`${API_V2}/organisation-settings`), {}, async (req, res, m, url, ctx) => {
    const o = ctx.perms.expensesOrganisations;
    need(o.canModifyOwn || o.canActivate, 'expensesOrganisations.canModifyOwn');
    const body = (await readJson(req)) || {}; const s = ctx.org.settings; const problems = [];
    if (body.id && body.id !== ctx.org.id) problems.push({ property: 'id', reason: 'organisationIdDoesNotMatchHeader' });
    if (body.state != null && !['ACTIVE', 'NEW', 'INACTIVE'].includes(body.state)) problems.push({ property: 'state', reason: 'invalidState' });
    const unit = body.defaultDistanceClaimsUnit == null ? undefined : String(body.defaultDistanceClaimsUnit).toUpperCase();
    if (unit && !['KILOMETERS', 'MILES'].includes(unit)) problems.push({ property: 'defaultDistanceClaimsUnit', reason: 'invalidDistanceUnit' });
    if (body.defaultAccountId && !ctx.org.accounts.some((a) => a.accountId === body.defaultAccountId)) problems.push({ property: 'defaultAccountId', reason: 'accountNotFound' });
    (body.distanceAccounts || []).forEach((id) => { if (!ctx.org.accounts.some((a) => a.accountId === id)) problems.push({ property: 'distanceAccounts', reason: `accountNotFound:${id}` }); });
    if (body.hasDistanceClaimsEnabled === true && !unit && !s.defaultDistanceClaimsUnit) problems.push({ property: 'defaultDistanceClaimsUnit', reason: 'distanceUnitIsRequired' });
    if (problems.length) throw validation(problems);
    if (!o.canModifyOwn && body.state !== 'ACTIVE') throw forbidden('This organisation must be activated first');
    for (const k of ['state', 'hasTranscriptionsEnabled', 'hasDistanceClaimsEnabled', 'defaultAccountId', 'expectsLongDistanceDrivers', 'distanceAccounts'])
      if (body[k] !== undefined && body[k] !== null) s[k] = body[k];
    if (unit) s.defaultDistanceClaimsUnit = unit;
    send(res, 200, orgSettingsOut(ctx.org));
  }],
  ['GET', R(`${API_V1}/accounts`), {}, (req, res, m, url, ctx) => {
    const o = ctx.perms.expensesOrganisations; need(o.canModifyOwn || o.canActivate, 'expensesOrganisations.canModifyOwn');
    send(res, 200, { items: ctx.org.accounts.map(accountOut) });
  }],
  ['PUT', R(`${API_V1}/accounts`), {}, async (req, res, m, url, ctx) => {
    const o = ctx.perms.expensesOrganisations; need(o.canModifyOwn || o.canActivate, 'expensesOrganisations.canModifyOwn');
    const items = ((await readJson(req)) || {}).items;
    if (!Array.isArray(items)) throw malformed('items must be a list', 'items');
    const bad = items.filter((i) => !ctx.org.accounts.some((a) => a.accountId === i.accountId));
    if (bad.length) throw validation(bad.map((i) => ({ property: 'items.accountId', reason: `accountNotFound:${i.accountId}` })));
    for (const i of items) {
      const a = ctx.org.accounts.find((x) => x.accountId === i.accountId);
      if (typeof i.showInExpenseClaims === 'boolean') a.showInExpenseClaims = i.showInExpenseClaims;
      if (typeof i.showInDistanceClaims === 'boolean') a.showInDistanceClaims = i.showInDistanceClaims;
    }
    send(res, 200, { items: ctx.org.accounts.map(accountOut) });
  }],
  ['GET', R(`${API_V2}/distance-units`), {}, (req, res, m, url, ctx) => send(res, 200, { mileageUnitSetupRequired: !ctx.org.settings.defaultDistanceClaimsUnit })],
  // lookups
  ['GET', R(`${API_V1}/contacts`), {}, (req, res, m, url, ctx) => {
    const q = (url.searchParams.get('search') || '').trim().toLowerCase();
    const list = ctx.org.contacts.filter((c) => c.status !== 'ARCHIVED' && (!q || c.name.toLowerCase().includes(q))).sort((a, b) => a.name.localeCompare(b.name));
    const { items, pagination } = paging(url, 25, 0).slice(list);
    send(res, 200, { items: items.map(contactEntity), pagination });
  }],
  ['GET', R(`${API_V1}/billable`), {}, (req, res, m, url, ctx) => {
    const q = (url.searchParams.get('search') || '').trim().toLowerCase();
    const match = (...s) => !q || s.some((x) => x && x.toLowerCase().includes(q));
    const f = ctx.org.features, p = ctx.perms;
    const contacts = f.isBillableExpensesEnabled && p.billableExpenses.canAssociateWithExpense
      ? ctx.org.contacts.filter((c) => c.isCustomer && c.status !== 'ARCHIVED' && match(c.name)).map(contactEntity) : [];
    const projects = f.isProjectsEnabled && p.expensesProjects.canAssociateWithExpense
      ? ctx.org.projects.filter((x) => x.status === 'INPROGRESS').map((x) => projectEntity(ctx.org, x)).filter((x) => match(x.name, x.contactName)) : [];
    send(res, 200, { projects, contacts });
  }],
  ['GET', R(`${API_V1}/folders`), {}, (req, res, m, url, ctx) => {
    const userId = url.searchParams.get('purchaserUserId') || ctx.user.id;
    const fp = ctx.perms.expensesFolders;
    need(userId === ctx.user.id ? fp.canViewOwn : fp.canViewOthers, 'expensesFolders.canView');
    send(res, 200, { folders: ctx.org.folders.filter((f) => f.userId === userId).map((f) => ({ id: f.id, name: f.name })) });
  }],
  ['GET', R(`${API_V1}/currencies/conversions/([^/]+)/([^/]+)/([^/]+)`), {}, (req, res, m, url) => {
    const from = decodeURIComponent(m[1]).toUpperCase(), to = decodeURIComponent(m[2]).toUpperCase(), amount = parseFloat(decodeURIComponent(m[3]));
    const date = url.searchParams.get('date');
    const value = rateBetween(from, to);
    if (value == null || isNaN(amount) || (date && !isDate(date.slice(0, 10)))) {
      const msg = value == null ? `No rate for ${from} to ${to}` : 'Invalid amount or date';
      return send(res, 400, { errors: [{ correlationId: uuid(), message: msg, userMessage: msg, developerMessage: msg, type: 'InvalidCurrencyConversion', statusCode: '400' }] });
    }
    send(res, 200, { rate: { value: round(value, 6), from, to }, amount: round(amount * round(value, 6)) });
  }],
  ['GET', R(`${API_V1}/directions`), {}, (req, res, m, url) => {
    const pt = (s) => { const a = String(s || '').split(',').map(Number); return a.length === 2 && a.every((n) => isFinite(n)) && Math.abs(a[0]) <= 90 && Math.abs(a[1]) <= 180 ? a : null; };
    const o = pt(url.searchParams.get('origin')), d = pt(url.searchParams.get('destination'));
    const fail = (status, msg) => send(res, status, Object.assign({ developerMessage: msg, userMessage: msg }, errorBody(status, 'Directions', msg, msg)));
    if (!o || !d) return fail(400, 'origin and destination must be "lat,lng"');
    const rad = Math.PI / 180, dLat = (d[0] - o[0]) * rad, dLng = (d[1] - o[1]) * rad;
    const h = Math.sin(dLat / 2) ** 2 + Math.cos(o[0] * rad) * Math.cos(d[0] * rad) * Math.sin(dLng / 2) ** 2;
    const meters = Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)) * SETTINGS.roadFactor);
    if (meters < 1) return fail(404, "Can't find route");
    const points = Array.from({ length: 11 }, (_, i) => ({ lat: round(o[0] + (d[0] - o[0]) * i / 10, 6), lng: round(o[1] + (d[1] - o[1]) * i / 10, 6) }));
    send(res, 200, { distance: { text: meters >= 1000 ? `${(meters / 1000).toFixed(1)} km` : `${meters} m`, value: meters },
      bounds: { northeast: { lat: Math.max(o[0], d[0]), lng: Math.max(o[1], d[1]) }, southwest: { lat: Math.min(o[0], d[0]), lng: Math.min(o[1], d[1]) } },
      points, copyrights: `Stand-in route: great-circle distance x ${SETTINGS.roadFactor}` });
  }],
  // notifications
  ['POST', R(`${API_V1}/notifications/endpoint`), { org: 'any' }, async (req, res, m, url, ctx) => {
    const f = await readForm(req); const application = f.get('application'), environment = f.get('environment'), deviceToken = f.get('deviceToken');
    const missing = ['application', 'environment', 'deviceToken'].filter((k) => !f.get(k));
    if (missing.length) throw validation(missing.map((k) => ({ property: k, reason: 'isRequired' })));
    let ep = [...ctx.org.endpoints.values()].find((e) => e.userId === ctx.user.id && e.deviceToken === deviceToken && e.application === application);
    if (!ep) { const id = uuid(); ep = { endpointId: id, endpointArn: `arn:stub:push:local:endpoint/${application}/${environment}/${id}`, userId: ctx.user.id,
      application, environment, deviceToken, createdAtUtc: isoNow() }; ctx.org.endpoints.set(id, ep); }
    send(res, 200, { endpointArn: ep.endpointArn, endpointId: ep.endpointId, args: { application, environment }, ok: true });
  }],
  ['GET', R(`${API_V1}/notifications/endpoint`), { org: 'any' }, (req, res, m, url, ctx) => send(res, 200, { items: [...ctx.org.endpoints.values()]
    .filter((e) => e.userId === ctx.user.id).map(({ endpointId, endpointArn, application, environment, createdAtUtc }) => ({ endpointId, endpointArn, application, environment, createdAtUtc })) })],
  ['DELETE', R(`${API_V1}/notifications/endpoint/([^/]+)`), { org: 'any' }, (req, res, m, url, ctx) => {
    const id = decodeURIComponent(m[1]); const ep = ctx.org.endpoints.get(id);
    if (!ep || ep.userId !== ctx.user.id) throw notFound(`Notification endpoint ${id} was not found`);
    ctx.org.endpoints.delete(id);
    send(res, 200, { ok: true, endpointId: id });
  }],
  // receipts and files (the legacy app fetches "v1/" + file.url, the new one "v1/receipt-image/{id}")
  ['GET', R(`${API_V1}/receipt-image/([^/]+)`), { org: false }, (req, res, m, url, { user }) => {
    const f = files.get(decodeURIComponent(m[1]));
    const org = f && orgs.get(f.orgId); const mm = org && member(org, user.id);
    const claim = org && org.claims.get(f.claimId);
    if (!f || !mm) throw notFound('File was not found');
    const e = permissionsFor(org, mm).expenses;
    if (claim && !(claim.user.id === user.id ? e.canViewOwn : e.canViewOthers)) throw forbidden('Cannot view this file');
    send(res, 200, f.data, { 'Content-Type': f.mimeType, 'Content-Disposition': `inline; filename="${f.name.replace(/"/g, '')}"`, 'Cache-Control': 'private, max-age=60' });
  }],
  // claims
  ['GET', R(`${API_V2}/expenses/team`), {}, (req, res, m, url, ctx) => {
    need(ctx.perms.expenses.canViewOthers, 'expenses.canViewOthers');
    const max = Math.max(0, parseInt(url.searchParams.get('maxExpensesPerUser'), 10) || 10);
    const group = (pick) => ctx.org.members.map((x) => [x.userId, claimsOf(ctx.org, x.userId).filter((c) => pick(c, x.userId))])
      .filter(([, list]) => list.length).map(([uid, list]) => teamUser(ctx.org, uid, list, max));
    send(res, 200, { userGroups: [
      { id: PENDING_ID, users: group((c) => c.status === 'SUBMITTED') },
      { id: ALL_GROUP_ID, users: group((c, uid) => uid === ctx.user.id || !['DRAFT', 'TRANSCRIBING_DRAFT', 'INCOMPLETE_TRANSCRIPTION'].includes(c.status)) },
    ] });
  }],
  ['GET', R(`${API_V2}/expenses/users/([^/]+)`), {}, (req, res, m, url, ctx) => {
    const userId = decodeURIComponent(m[1]); canSeeUser(ctx, userId);
    const max = Math.max(0, parseInt(url.searchParams.get('maxOpenItemsPerGroup'), 10) || 5);
    const list = claimsOf(ctx.org, userId);
    const sum = (st) => round(list.filter((c) => c.status === st).reduce((a, c) => a + (c.calculatedTotalBaseCurrency || 0), 0));
    send(res, 200, { summary: { submittedTotal: sum('SUBMITTED'), approvedTotal: sum('APPROVED') },
      folders: ctx.org.folders.filter((f) => f.userId === userId).map((f) => ({ id: f.id, name: f.name })),
      expenseGroups: GROUPS.map(([, id, sts]) => [id, list.filter((c) => sts.includes(c.status))]).filter(([, l]) => l.length)
        .map(([id, l]) => ({ id, items: l.slice(0, max).map(present), showMore: l.length > max })) });
  }],
  ['GET', R(`${API_V2}/expenses/users/([^/]+)/group/([^/]+)`), {}, (req, res, m, url, ctx) => {
    const userId = decodeURIComponent(m[1]); canSeeUser(ctx, userId);
    const { items, pagination } = paging(url).slice(groupClaims(claimsOf(ctx.org, userId), decodeURIComponent(m[2])));
    send(res, 200, { items: items.map(present), pagination });
  }],
  ['GET', R(`${API_V2}/expenses/users/([^/]+)/folders/([^/]+)`), {}, (req, res, m, url, ctx) => {
    const userId = decodeURIComponent(m[1]), folderId = decodeURIComponent(m[2]); canSeeUser(ctx, userId);
    if (!ctx.org.folders.some((f) => f.id === folderId && f.userId === userId)) throw notFound(`Folder ${folderId} was not found`);
    const { items, pagination } = paging(url).slice(claimsOf(ctx.org, userId).filter((c) => c.folder && c.folder.id === folderId));
    send(res, 200, { items: items.map(present), pagination });
  }],
  ['POST', R(`${API_V2}/expenses/save`), {}, multipartAction('save')],
  ['POST', R(`${API_V2}/expenses/submit`), {}, multipartAction('submit')],
  ['POST', R(`${API_V2}/expenses/approve`), {}, multipartAction('approve')],
  ['POST', R(`${API_V2}/expenses/transcribe-draft`), {}, multipartAction('transcribe-draft')],
  ['POST', R(`${API_V2}/expenses/transcribe-submit`), {}, multipartAction('transcribe-submit')],
  ['POST', R(`${API_V2}/expenses/approve/([^/]+)`), {}, formAction('approve')],
  ['POST', R(`${API_V2}/expenses/decline/([^/]+)`), {}, formAction('decline')],
  ['POST', R(`${API_V2}/expenses/void/([^/]+)`), {}, formAction('void')],
  ['POST', R(`${API_V2}/expenses/archive/([^/]+)`), {}, formAction('archive')],
  ['GET', R(`${API_V2}/expenses/([^/]+)`), {}, (req, res, m, url, ctx) => send(res, 200, present(getClaim(ctx, decodeURIComponent(m[1]))))],
  // stand-in only: completes the subscription that the app sends to a web pricing page
  ['POST', R('/stub/organisations/([^/]+)/subscribe'), { org: false }, (req, res, m, url, { user }) => {
    const org = orgs.get(decodeURIComponent(m[1])); const mm = org && member(org, user.id);
    if (!mm) throw notFound('Organisation was not found');
    if (mm.expensesRole !== ROLE.ADMIN) throw forbidden('Only an expenses admin can subscribe');
    org.subscribed = true; send(res, 200, { id: org.id, subscribed: true });
  }],
];
function setRoles(ctx, items) {
  need(ctx.perms.manageUsers.canManagePermissions || ctx.perms.expensesOrganisations.canActivate, 'manageUsers.canManagePermissions');
  const valid = ['', ROLE.ADMIN, ROLE.APPROVER, ROLE.SUBMITTER]; const problems = [];
  items.forEach((it, i) => {
    const mm = member(ctx.org, it.id); const role = it.expensesRole == null ? '' : it.expensesRole;
    if (!mm) problems.push({ property: `items[${i}].id`, reason: 'userNotFound' });
    else if (!valid.includes(role)) problems.push({ property: `items[${i}].expensesRole`, reason: 'invalidRole' });
    else if (it.id === ctx.user.id && role !== (mm.expensesRole || '')) problems.push({ property: `items[${i}].expensesRole`, reason: 'cannotChangeOwnRole' });
  });
  if (problems.length) throw validation(problems);
  for (const it of items) member(ctx.org, it.id).expensesRole = it.expensesRole || '';
}

// ---------------------------------------------------------------- seed loading
function loadSeed() {
  for (const u of seed.users) users.set(u.id, Object.assign({}, u));
  const byId = new Map(seed.organisations.map((o) => [o.id, o]));
  for (const o of seed.organisations) {
    const src = o.copyChartFrom ? byId.get(o.copyChartFrom) : {};
    const pick = (k) => clone(o[k] || src[k] || []);
    orgs.set(o.id, Object.assign({}, o, { settings: Object.assign({}, src.settings, o.settings), features: Object.assign({}, src.features, o.features),
      lockDates: clone(o.lockDates || src.lockDates || {}), accounts: pick('accounts'), taxRates: pick('taxRates'), trackingCategories: pick('trackingCategories'),
      bankAccounts: pick('bankAccounts'), contacts: pick('contacts'), projects: pick('projects'), currencies: pick('currencies'),
      folders: clone(o.folders || []), members: clone(o.members || []), claims: new Map(), endpoints: new Map() }));
  }
  for (const o of seed.organisations) for (const sc of o.claims || []) seedClaim(orgs.get(o.id), sc);
}
const PATHS = { DRAFT: ['DRAFT'], SUBMITTED: ['DRAFT', 'SUBMITTED'], APPROVED: ['DRAFT', 'SUBMITTED', 'APPROVED'], DECLINED: ['DRAFT', 'SUBMITTED', 'DECLINED'],
  ARCHIVED: ['DRAFT', 'ARCHIVED'], TRANSCRIBING_DRAFT: ['TRANSCRIBING_DRAFT'], TRANSCRIBING_SUBMITTED: ['TRANSCRIBING_SUBMITTED'],
  INCOMPLETE_TRANSCRIPTION: ['TRANSCRIBING_DRAFT', 'INCOMPLETE_TRANSCRIPTION'], APPROVED_FAULTED_INVALID: ['DRAFT', 'SUBMITTED', 'APPROVED', 'APPROVED_FAULTED_INVALID'],
  APPROVED_FAULTED_TERMINAL: ['DRAFT', 'SUBMITTED', 'APPROVED', 'APPROVED_FAULTED_TERMINAL'], PAID: ['DRAFT', 'SUBMITTED', 'APPROVED', 'PAID'],
  PARTIALLY_PAID: ['DRAFT', 'SUBMITTED', 'APPROVED', 'PARTIALLY_PAID'] };
function seedClaim(org, sc) {
  const problems = [];
  const input = Object.assign({}, sc, { id: null, user: { id: sc.userId }, currency: { currencyCode: sc.currencyCode || org.settings.baseCurrencyCode },
    folder: sc.folderId ? { id: sc.folderId } : null, organisationBankAccount: sc.bankAccountId ? { accountId: sc.bankAccountId } : null, files: [] });
  const c = buildClaim(org, null, input, problems, users.get(sc.userId));
  if (problems.length) throw new Error(`seed claim ${sc.id}: ${JSON.stringify(problems)}`);
  c.id = sc.id;
  const approver = (org.members.find((x) => x.userId !== sc.userId && [ROLE.ADMIN, ROLE.APPROVER].includes(x.expensesRole)) || { userId: sc.userId }).userId;
  const start = Date.parse((sc.purchaseDate || '2024-06-01') + 'T09:00:00Z');
  const steps = PATHS[sc.status];
  if (!steps) throw new Error(`seed claim ${sc.id}: unknown status ${sc.status}`);
  steps.forEach((st, i) => {
    const byApprover = ['APPROVED', 'DECLINED', 'APPROVED_FAULTED_INVALID', 'APPROVED_FAULTED_TERMINAL', 'PAID', 'PARTIALLY_PAID'].includes(st);
    const sys = st === 'APPROVED_FAULTED_INVALID' ? ['contactBillTermsPreventRaisingBillFromExpense']
      : st === 'APPROVED_FAULTED_TERMINAL' ? ['maximumNumberOfInvoicesToApproveExceeded'] : st === 'INCOMPLETE_TRANSCRIPTION' ? ['transcriptionCouldNotReadReceipt'] : [];
    c.statusHistory.unshift(historyEntry(org, st, byApprover ? approver : sc.userId, st === 'DECLINED' ? sc.declineMessage : null, sys, isoNow(start + i * 86400000)));
  });
  for (const f of sc.files || []) {
    const pdf = f.mimeType === 'application/pdf';
    c.files.push(fileEntity(storeFile(org.id, c.id, f.name, f.mimeType, pdf ? makePdf(f.text || f.name) : makePng(f.name))));
  }
  const last = c.statusHistory[0].statusEnteredAtUtc;
  c.status = sc.status; c.createdAtUtc = c.statusHistory[c.statusHistory.length - 1].statusEnteredAtUtc; c.updatedAtUtc = last; c.statusUpdatedAtUtc = last; c.version = 1;
  c.eTag = crypto.createHash('sha1').update(`${c.id}:seed`).digest('hex').slice(0, 24);
  computeTotals(org, c);
  org.claims.set(c.id, c);
}

// ---------------------------------------------------------------- server
async function handle(req, res) {
  const url = new URL(req.url, 'http://stub.local');
  let p = url.pathname.replace(/\/{2,}/g, '/');
  if (p.length > 1) p = p.replace(/\/$/, '');
  if (p === '/' && req.method === 'GET') {
    return send(res, 200, { service: 'expenses app stand-in (identity provider + expenses API)', identityBaseUrl: issuer(req), apiBaseUrl: baseUrl(req),
      organisationHeader: ORG_HEADER, users: [...users.values()].map((u) => ({ id: u.id, email: u.email })) });
  }
  if (p === '/identity' || p.startsWith('/identity/')) {
    const sub = p.slice('/identity'.length);
    for (const [method, re, fn] of identityRoutes) {
      const m = re.exec(sub);
      if (m && method === req.method) return await fn(req, res, m, url);
    }
    throw oauthError(404, 'not_found', `No identity endpoint ${req.method} ${sub}`);
  }
  let pathMatched = false;
  for (const [method, re, opts, fn] of apiRoutes) {
    const m = re.exec(p);
    if (!m) continue;
    pathMatched = true;
    if (method !== req.method) continue;
    const { user } = bearer(req);
    const ctx = opts.org === false ? { user } : orgContext(req, user, opts.org === 'any');
    return await fn(req, res, m, url, ctx);
  }
  if (pathMatched) throw new ApiError(405, errorBody(405, 'MethodNotAllowed', `${req.method} is not allowed on ${p}`));
  throw notFound(`No endpoint ${req.method} ${p}`);
}

loadSeed();
const server = http.createServer((req, res) => {
  res.on('finish', () => { if (!QUIET) console.log(`${new Date().toISOString()} ${req.method} ${req.url} -> ${res.statusCode}`); });
  handle(req, res).catch((e) => {
    if (res.headersSent) return res.end();
    if (e instanceof ApiError) return send(res, e.status, e.body, e.headers);
    console.error(e);
    send(res, 500, errorBody(500, 'InternalError', 'Unexpected error in the stand-in server.', String(e && e.stack)));
  });
});
server.listen(PORT, HOST, () => {
  const addr = server.address();
  console.log(`stand-in listening on http://${HOST}:${addr.port}  identity: http://${HOST}:${addr.port}/identity  api: http://${HOST}:${addr.port}  seed: ${SEED_PATH}`);
});
const stop = () => { server.close(() => process.exit(0)); server.closeAllConnections(); setTimeout(() => process.exit(0), 500).unref(); };
process.on('SIGTERM', stop);
process.on('SIGINT', stop);
